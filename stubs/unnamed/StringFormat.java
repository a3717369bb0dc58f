// Binds the name StringFormat to Kotlin's string templates: concat joins its parts.
package unnamed;

public final class StringFormat {
    private StringFormat() {
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
