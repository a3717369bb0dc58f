// Binds the name Checks to Kotlin's precondition failures (require).
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
