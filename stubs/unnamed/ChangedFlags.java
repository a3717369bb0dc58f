// Binds ChangedFlags.update to the Compose runtime's updateChangedFlags (internal to Kotlin callers), which restart lambdas apply to the flags they were called with.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
