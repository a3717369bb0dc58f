/*
 * Runs an effect when attached and disposes of the effect's result when detached.
 */
package unnamed;

public final class ResourceHolder implements AttachObserver {

    public EffectResult result;

    public final DatabaseWriter effect;

    public ResourceHolder(DatabaseWriter writer) {
        this.effect = writer;
    }

    @Override
    public final void onAttached() {
        // The result is kept so that onDetached can dispose of it; a second attach without a
        // detach overwrites it.
        this.result = (EffectResult) this.effect.invoke(Delays.DEFAULT);
    }

    @Override
    public final void onAbandoned() {
    }

    @Override
    public final void onDetached() {
        EffectResult effectResult = this.result;
        if (effectResult != null) {
            effectResult.dispose();
        }
        // Cleared so that a repeated detach does not dispose the same result twice.
        this.result = null;
    }
}
