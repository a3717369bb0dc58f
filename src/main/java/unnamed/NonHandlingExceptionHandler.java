/*
 * Coroutine job that reports every exception as unhandled, passing continuation and context to
 * ScopedJob.
 */
package unnamed;

public final class NonHandlingExceptionHandler extends ScopedJob {
    @Override
    public final boolean isHandled(Throwable exception) {
        return false;
    }

    public NonHandlingExceptionHandler(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
