/*
 * Holds the saved state of a suspended owner.process call; resumeWith stores the result, marks the
 * state bits and re-enters process with this object as the continuation.
 */
package unnamed;

import android.content.Context;

public final class ResumeContinuation extends Continuation2 {
    public final ContinuationOwner owner;
    public long position;
    public Object result;
    public Context context;
    public String label;
    public int stateBits;

    public ResumeContinuation(ContinuationOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Sets only the sign bit, leaving the other state bits as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.process(null, 0L, null, this);
    }
}
