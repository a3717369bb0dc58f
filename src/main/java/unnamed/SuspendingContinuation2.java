/*
 * Continuation for a suspending routine in Suspensions.run. Its state fields keep values across
 * suspensions. invokeSuspend stores the result, sets label's sign bit and re-enters the routine
 * with this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation2 {
    public Awaitable stateA;

    public Handle stateB;

    public DatabaseWriter stateC;

    public Session stateD;

    public Object result;

    public int label;

    public SuspendingContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Suspensions.run(null, null, 0L, null, this);
    }
}
