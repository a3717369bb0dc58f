/*
 * Continuation for the owner's suspending execute. On resumption it stores the result, sets the
 * sign bit of label and calls execute again with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendingContinuation(SuspendingTask owner, SuspendContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption: label 1 becomes 0x80000001, and the lower bits
        // keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
