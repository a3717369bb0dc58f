// Hands on to Compose's Color(long) and Color(int) (ARGB to a packed Color value) under the names the palette uses.
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class Flows {
    private Flows() {
    }

    public static long colorFromLong(long argb) {
        return ColorKt.Color(argb);
    }

    public static long colorFromInt(int argb) {
        return ColorKt.Color(argb);
    }
}
