// Binds mu3.d, material3's default slider colours of a colour scheme (an internal member Kotlin cannot name), for the compiled player controls.
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.SliderDefaults;

public final class mu3 {
    public static hu3 d(ColorScheme scheme) {
        return hu3.of(SliderDefaults.INSTANCE.getDefaultSliderColors$material3_release(scheme));
    }
}
