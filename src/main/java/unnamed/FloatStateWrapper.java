/*
 * Exposes a SourceState both as a float source and as the state it wraps; getFloatValue reads the
 * current value as a Number on each call.
 */
package unnamed;

public final class FloatStateWrapper implements FloatSource, StateProvider {
    public final SourceState delegate;

    public FloatStateWrapper(SourceState sourceState) {
        this.delegate = sourceState;
    }

    @Override
    public final float getFloatValue() {
        return ((Number) this.delegate.get()).floatValue();
    }

    @Override
    public final DataObserver getState() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal to any FloatSource that is also a StateProvider exposing an equal state; hashCode
        // uses the delegate's hash to match.
        if (!(obj instanceof FloatSource) || !(obj instanceof StateProvider)) {
            return false;
        }
        return this.delegate.equals(((StateProvider) obj).getState());
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
