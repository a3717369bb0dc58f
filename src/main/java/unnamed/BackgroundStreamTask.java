package unnamed;

import android.content.Context;

/**
 * Captures the timeshift controls' arguments so they can run again as a composable. The trailing
 * int is ignored.
 */
public final class BackgroundStreamTask implements SuspendFunction {
    public final String url;
    public final long interval;
    public final StateStore store;
    public final Context context;

    public BackgroundStreamTask(String url, long interval, StateStore store, Context context, int unused) {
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
        int changed = KotlinSupport.updateChangedFlags(1);
        PlayerControlsKt.ClipButton(url, interval, store, context, c, changed);
        return Unit.INSTANCE;
    }
}
