// Binds the name MapConstants to Kotlin's empty map (MapsKt.emptyMap).
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapConstants {
    public static final Map DEFAULT = MapsKt.emptyMap();

    private MapConstants() {
    }
}
