// Binds the name ErrorLog to Kotlin's failing checks (check, checkNotNull): fail throws IllegalStateException with the message.
package unnamed;

public final class ErrorLog {
    private ErrorLog() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
