/*
 * A continuation frame whose fields carry state between passes; r saves the resumed result, marks
 * resultFlags, then calls e5.x0 with this frame and null/false arguments.
 */
package unnamed;

public final class SuspendResultContinuation extends oe0 {
    public gg3 state;
    public fa1 callback;
    public boolean firstPass;
    public boolean secondPass;
    public Object result;
    public int resultFlags;

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        resultFlags |= 0x80000000;
        return e5.x0(this, null, null, false, false);
    }

    public SuspendResultContinuation(ne0 continuation) {
        super(continuation);
    }
}
