/*
 * Static helpers for data-class hashCode and toString. hashWith adds value's hash before
 * multiplying, so hash 1, a value hash of 2 and multiplier 31 give 93.
 */
package unnamed;

/** Shared pieces of the data classes' hashCode and toString. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static int hashWith(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static StringBuilder concatWithStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }
}
