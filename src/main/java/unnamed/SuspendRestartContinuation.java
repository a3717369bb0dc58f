/*
 * Continuation that re-enters SuspendingWorker.run with itself when resumed.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationBase {
    public final SuspendingWorker owner;
    public int labelState;
    public Object result;
    public SuspendingWorker continuation;

    public SuspendRestartContinuation(SuspendingWorker owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Setting the sign bit keeps the lower label bits, so 1 becomes 0x80000001.
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
