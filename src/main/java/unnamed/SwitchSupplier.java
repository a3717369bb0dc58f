/*
 * Runs one of two actions chosen by kind: kind 0 writes value times 1000 to a DatabaseWriter and
 * returns ej4.a, and any other kind returns source.valueAt(value).
 */
package unnamed;

public final class SwitchSupplier implements da1 {
    public final byte kind;
    public final Object target;
    public final int value;

    public SwitchSupplier(Object target, int value, byte kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            // value is widened to long before multiplying, so 3,000,000 gives 3,000,000,000
            // without int overflow.
            case 0:
                ((DatabaseWriter) this.target).write(((long) this.value) * 1000);
                return ej4.a;
            default:
                return ((Wrapper) ((Holder) this.target).delegate).source.valueAt(this.value);
        }
    }
}
