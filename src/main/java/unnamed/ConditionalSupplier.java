/*
 * Supplies a value chosen by kind from the shared state: kind 0 a Boolean test, any other kind
 * state.b().
 */
package unnamed;

public final class ConditionalSupplier implements da1 {
    public final byte kind;
    public final pg4 state;

    public ConditionalSupplier(pg4 state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        byte kind = this.kind;
        pg4 state = this.state;
        switch (kind) {
            case 0:
                // True when cr1.e is false for d's value and c(), or h.g() is not Long.MIN_VALUE,
                // or i holds true.
                return !cr1.e(state.d.getValue(), state.c()) || state.h.g() != Long.MIN_VALUE || (Boolean) state.i.getValue();
            default:
                return state.b();
        }
    }
}
