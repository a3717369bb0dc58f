/*
 * Carries the progress of l62.F between suspensions; its fields keep that function's values across
 * calls.
 */
package unnamed;

/**
 * Продолжение приостанавливаемой функции l62.F.
 */
public final class CoroutineState extends hh0 {
    public Object result;
    public int label;

    public se4 collector;

    public qb4 flow;
    public vh3 state;

    public int index;
    public long offset;

    public CoroutineState(gh0 completion) {
        super(completion);
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        // Sets the highest bit of label, keeping its lower bits, then re-enters l62.F with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return l62.F(null, null, null, 0, this);
    }
}
