package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Raises the owner's counters after each activity resumes or starts.
 */
public final class ForegroundCallbacks extends LifecycleCallbacksAdapter {
    final TickerController owner;

    public ForegroundCallbacks(TickerController tickerController) {
        this.owner = tickerController;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        int i = this.owner.minutes + 1;
        TickerController tickerController = this.owner;
        tickerController.minutes = i;
        // On the first resume, if running is set, ON_RESUME is dispatched and running cleared.
        // Otherwise the observer delayed on pause is cancelled.
        if (tickerController.minutes == 1) {
            tickerController = this.owner;
            if (tickerController.running) {
                tickerController.dispatcher.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.owner.running = false;
                return;
            }
            Handler handler = tickerController.handler;
            handler.getClass();
            handler.removeCallbacks(this.owner.observer);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        int i = this.owner.hours + 1;
        TickerController tickerController = this.owner;
        tickerController.hours = i;
        // ON_START fires only when hours returns to 1 while visible is set. Clearing visible then
        // keeps it from firing again.
        if (tickerController.hours == 1 && tickerController.visible) {
            tickerController.dispatcher.handleLifecycleEvent(LifecycleEvent.ON_START);
            this.owner.visible = false;
        }
    }
}
