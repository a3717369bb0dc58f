/*
 * Forwards one of owner's two values to the ResultSink it receives: kind 2 sends primaryValue to
 * acceptPrimary, and any other kind sends secondaryValue to acceptSecondary.
 */
package unnamed;

public final class ByteSwitchConsumer implements ResultCallback {
    public final byte kind;
    public final SwitchOwner owner;

    public ByteSwitchConsumer(SwitchOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResult(Object value) {
        switch (this.kind) {
            case 2:
                ((ResultSink) value).acceptPrimary(this.owner.primaryValue);
                break;
            default:
                ((ResultSink) value).acceptSecondary(this.owner.secondaryValue);
                break;
        }
    }
}
