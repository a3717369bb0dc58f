/*
 * Holds a WrapTarget, rejecting null at construction through getClass().
 */
package unnamed;

public final class ProxyWrapper implements Wrapper {
    public final WrapTarget delegate;

    public ProxyWrapper(WrapTarget delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
