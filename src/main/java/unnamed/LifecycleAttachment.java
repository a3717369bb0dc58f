/*
 * Ties a key to a lifecycle. attach passes itself to lifecycle.a and registers the binding's gt0
 * provider under key in the pk2 registry. On ON_DESTROY it clears attached and passes itself to
 * the owner's g().f, so attach can run again.
 */
package unnamed;

public final class LifecycleAttachment implements h42, AutoCloseable {

    public final jo3 bindingInfo;
    public final String key;
    public boolean attached;

    public LifecycleAttachment(String key, jo3 bindingInfo) {
        this.key = key;
        this.bindingInfo = bindingInfo;
    }

    public final void attach(pk2 savedStateRegistry, n42 lifecycle) {
        // A second attach before ON_DESTROY only reports through e.o and registers nothing.
        if (attached) {
            e.o("Already attached to lifecycleOwner");
            return;
        }
        attached = true;
        lifecycle.a(this);
        gt0 provider = (gt0) bindingInfo.a.p;
        savedStateRegistry.t(key, provider);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void f(j42 owner, z32 event) {
        if (event == z32.ON_DESTROY) {
            attached = false;
            owner.g().f(this);
        }
    }

}
