/*
 * Looks up the system accessibility service from a Context and keeps it, cast to
 * AccessibilityManager, in a public final field.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerHolder implements AccessibilityProvider {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityManagerHolder(Context context) {
        Object systemService = context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // getClass throws NullPointerException when the service lookup returned null, before the
        // cast runs.
        systemService.getClass();
        this.accessibilityManager = (AccessibilityManager) systemService;
    }
}
