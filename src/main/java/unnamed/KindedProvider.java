/*
 * Supplies a value chosen by the kind byte, reading the holder's current value on every call. Kind
 * 0 dismisses a present popup's target and returns Unit. Kinds 1 and 2 return the holder's delay
 * value. Any other kind returns whether the holder's number is positive.
 */
package unnamed;

import com.galnevia.ui.MainActivity;

public final class KindedProvider implements ObjectSupplier {
    public final byte kind;

    public final FileSource holder;

    public KindedProvider(FileSource holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            boolean z = false;

            if (this.kind != 1) {
                if (this.kind != 2) {
                    if (this.kind != 3) {
                        Number value = (Number) this.holder.getValue();

                        // The test is strictly greater than zero, so 0.0f and -0.5f both give
                        // false while 1.5f gives true.
                        if (value.floatValue() > 0.0f) z = true;

                        return z;
                    }

                    Number value = (Number) this.holder.getValue();

                    if (value.floatValue() > 0.0f) z = true;

                    return z;
                }

                DefaultSpec spec = Defaults.spec;

                DelayHolder value = (DelayHolder) this.holder.getValue();
                long a = value.delay;

                return value;
            }

            DelayHolder value = (DelayHolder) this.holder.getValue();
            long a = value.delay;

            return value;
        }

        int i = MainActivity.stability;

        PopupState value = (PopupState) this.holder.getValue();

        // A null popup state is skipped, and kind 0 still returns Unit.
        if (value != null) (value.target).dismiss();

        return Unit.INSTANCE;
    }
}
