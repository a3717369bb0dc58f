// Stands for the Kotlin data-class helpers R8 outlines: one step of hashCode's fold and toString's close.
package unnamed;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static String appendAndClose(StringBuilder builder, Object value, String close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
