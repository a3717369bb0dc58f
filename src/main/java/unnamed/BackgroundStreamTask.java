package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the timeshift controls' arguments so they can run again as a composable. The trailing
 * int is ignored.
 */
public final class BackgroundStreamTask implements Function2 {
    public final String url;
    public final long interval;
    public final PlayerController store;
    public final Context context;

    public BackgroundStreamTask(String url, long interval, PlayerController store, Context context, int unused) {
        this.url = url;
        this.interval = interval;
        this.store = store;
        this.context = context;
    }

    @Override
    public final Object invoke(Object composer, Object arg) {
        Composer c = (Composer) composer;
        ((Integer) arg).getClass();
        // The incoming mask is only null-checked. The flags passed on are always derived from 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PlayerControlsKt.ClipButton(url, interval, store, context, c, changed);
        return Unit.INSTANCE;
    }
}
