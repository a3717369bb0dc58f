// Hands on to androidx.activity.compose's setContent under the name the activities use.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

public final class ActivityComposeSupport {
    private ActivityComposeSupport() {
    }

    public static void setContent(ComponentActivity activity, ComposableContent content) {
        ComponentActivityKt.setContent(activity, null, content);
    }
}
