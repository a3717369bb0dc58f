/*
 * Continuation for LogicBlockImpl.runSuspending with nine saved slots, a result and a label.
 */
package unnamed;

public final class ResumingContinuation extends Continuation2 {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public DatabaseWriter L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object result;
    public int label;

    @Override
    public final Object resume(Object result) {
        // Stores the resumed value, sets the sign bit of label and re-enters runSuspending with
        // null for every argument except this continuation.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LogicBlockImpl.runSuspending(null, null, null, null, null, this);
    }

    public ResumingContinuation(Continuation continuation) {
        super(continuation);
    }
}
