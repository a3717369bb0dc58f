// Binds the name CollectionUtil to Kotlin's collectionSizeOrDefault (a collection's size, else 10).
package unnamed;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
