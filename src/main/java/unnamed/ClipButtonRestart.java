/*
 * Stores the clip button's station name, buffered time, controller and context, and each
 * invocation calls PlayerControlsKt.ClipButton with them and the composer it is given.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the clip button's arguments so it can run again as a composable. The trailing int is
 * ignored.
 */
public final class ClipButtonRestart implements Function2 {
    public final String stationName;
    public final long bufferedMs;
    public final PlayerController controller;
    public final Context context;

    public ClipButtonRestart(String stationName, long bufferedMs, PlayerController controller, Context context, int unused) {
        this.stationName = stationName;
        this.bufferedMs = bufferedMs;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composerArg, Object arg) {
        // The second argument must be an Integer, or the cast throws ClassCastException; its value
        // is then discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) arg).getClass();
        // The flags come from the constant 1, not from any stored value, so every rerun passes
        // ClipButton the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerControlsKt.ClipButton(stationName, bufferedMs, controller, context, composer, changed);
        return Unit.INSTANCE;
    }
}
