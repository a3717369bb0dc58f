/*
 * Singleton whose get returns the same shared a71, built from 1.0f and 1500.0f, for every renderer
 * id.
 */
package unnamed;

public final class DefaultDensityProvider implements oj {
    public static final a71 DEFAULT_VALUE = new a71(1.0f, 1500.0f);

    public static final DefaultDensityProvider INSTANCE = new DefaultDensityProvider();

    @Override
    public final w61 get(int rendererId) {
        return DEFAULT_VALUE;
    }
}
