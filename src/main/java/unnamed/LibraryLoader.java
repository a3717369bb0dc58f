/*
 * Runs Initializer.init once, when the JVM first initializes this class.
 */
package unnamed;

public final class LibraryLoader implements Component {
    static {
        Initializer.init();
    }
}
