// Hands on to androidx.activity's enableEdgeToEdge under the name the activities use.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class EdgeToEdgeHelper {
    private EdgeToEdgeHelper() {
    }

    public static void enable(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
