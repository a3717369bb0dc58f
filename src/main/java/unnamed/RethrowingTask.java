/*
 * Runs an Action as a WorkItem and never returns normally: after the action completes, a
 * NoValueException is thrown.
 */
package unnamed;

public final class RethrowingTask extends WorkItem {
    public final Action delegate;

    public RethrowingTask(Action delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void execute() {
        try {
            this.delegate.invoke();
            throw new NoValueException();
        } catch (Throwable failure) {
            // That exception is caught here too, so both it and any failure from the action escape
            // unchanged.
            throw rethrow(failure);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
