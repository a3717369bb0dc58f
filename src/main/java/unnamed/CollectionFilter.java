/*
 * Applies a stored collection to a value by mode byte: modes 0 and 1 return whether the value is
 * in the collection; any other mode removes from the given List every element not in it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class CollectionFilter implements DatabaseWriter {
    public final byte mode;
    public final Collection collection;

    public CollectionFilter(Collection collection, byte b) {
        this.mode = b;
        this.collection = collection;
    }

    @Override
    public final Object test(Object obj) {
        switch (mode) {
            case 0:
                return collection.contains(obj);
            case 1:
                return collection.contains(obj);
            default:
                // Returns whether the list changed; obj must be a List here or the cast throws
                // ClassCastException.
                return ((List) obj).retainAll(collection);
        }
    }
}
