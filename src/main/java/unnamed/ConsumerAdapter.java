/*
 * Passes one of two values held by a SettingsOwner to each SettingsTarget it receives: kind 2
 * applies the primary value, and every other kind applies the secondary. The value is read from
 * the owner on each call, so later changes are seen.
 */
package unnamed;

public final class ConsumerAdapter implements ValueObserver {
    public final byte kind;
    public final SettingsOwner owner;

    public ConsumerAdapter(SettingsOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        byte kind = this.kind;
        SettingsOwner owner = this.owner;
        SettingsTarget target = (SettingsTarget) value;
        switch (kind) {
            case 2:
                target.applyPrimary(owner.primaryValue);
                return;
            default:
                target.applySecondary(owner.secondaryValue);
                return;
        }
    }
}
