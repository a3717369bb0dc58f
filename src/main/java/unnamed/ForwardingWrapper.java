/*
 * Concrete forwarding wrapper that hands its converter straight to the base.
 */
package unnamed;

public final class ForwardingWrapper extends ForwardingBase {
    public ForwardingWrapper(Converter underlyingConverter) {
        super(underlyingConverter);
    }
}
