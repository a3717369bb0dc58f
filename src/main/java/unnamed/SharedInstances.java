/*
 * Holds one SharedHolder and one SharedLoader, both created when this class initializes.
 */
package unnamed;

public abstract class SharedInstances {
    public static final SharedHolder shared = new SharedHolder();
    public static final SharedLoader sharedLoader = new SharedLoader();
}
