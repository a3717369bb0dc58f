/*
 * Counts activities going down for the shared TickerController and registers ForegroundCallbacks,
 * which count them coming back up. The minutes count falls on each pause; when it reaches zero, a
 * run of the owner's observer is queued for 700 ms later. The hours count falls on each stop; when
 * it reaches zero with running set, ON_STOP is dispatched and visible is set, so the next first
 * start dispatches ON_START.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

public final class ActivityLifecycleObserver extends LifecycleCallbacksAdapter {
    final TickerController owner;

    public ActivityLifecycleObserver(TickerController tickerController) {
        this.owner = tickerController;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        int i = this.owner.minutes - 1;
        TickerController tickerController = this.owner;
        tickerController.minutes = i;
        if (tickerController.minutes == 0) {
            Handler handler = tickerController.handler;
            handler.getClass();
            handler.postDelayed(this.owner.observer, 700);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Registered on each activity before creation, so its post-resume and post-start callbacks
        // raise the counts this class lowers.
        activity.registerActivityLifecycleCallbacks(new ForegroundCallbacks(this.owner));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        int i = this.owner.hours - 1;
        TickerController tickerController = this.owner;
        tickerController.hours = i;
        if (tickerController.hours == 0 && tickerController.running) {
            tickerController.dispatcher.handleLifecycleEvent(LifecycleEvent.ON_STOP);
            tickerController.visible = true;
        }
    }
}
