// Stand-in for the compiler's outlined data-class helpers: one hash step folds a field's hash in and multiplies; concat ends a toString.
package unnamed;

public final class CodeHelpers {
    private CodeHelpers() {
    }

    public static int mixBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static int mixString(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }

    public static String concat(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
