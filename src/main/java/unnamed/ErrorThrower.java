/*
 * Static helpers that throw IllegalArgumentException or IllegalStateException with the given
 * message; none of them returns normally.
 */
package unnamed;

public abstract class ErrorThrower {
    public static final void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    public static final void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * Declared to return Void so it can sit in expression position, though it always throws.
     */
    public static final Void illegalState(String str) {
        throw new IllegalStateException(str);
    }
}
