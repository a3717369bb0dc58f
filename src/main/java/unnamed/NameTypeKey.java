/*
 * Composite key of a name and a KeyType; type is compared by identity and name by equals. Both
 * fields must be set before hashing, or a NullPointerException results.
 */
package unnamed;

public final class NameTypeKey {
    public String name;
    public KeyType type;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameTypeKey)) {
            return false;
        }
        NameTypeKey key = (NameTypeKey) other;
        if (type != key.type) {
            return false;
        }
        return name.equals(key.name);
    }

    @Override
    public final int hashCode() {
        int h = name.hashCode() * 31;
        return type.hashCode() + h;
    }
}
