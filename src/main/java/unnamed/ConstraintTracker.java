/*
 * Base for trackers that watch a device condition and push its changes to registered listeners,
 * with state and listeners guarded by lock. setState ignores a value equal to the current one.
 * Otherwise it stores the value and posts a snapshot of the listeners to the serial executor held
 * in taskExecutor's tertiary slot, so notification runs off the caller's thread. Subclasses supply
 * startTracking and stopTracking, and removing the last listener calls stopTracking.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public static final String TAG = WorkLogger.makeTag("ConstraintTracker");
    public Object state;
    public final Context context;
    public final LinkedHashSet listeners;
    public final Object lock;
    public final MultiRoleHolder taskExecutor;

    public ConstraintTracker(Context context, MultiRoleHolder taskExecutor) {
        Object obj = new Object();
        this.lock = obj;
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
        this.listeners = new LinkedHashSet();
    }

    /**
     * Reads the sticky battery broadcast by registering a null receiver. It returns null when no
     * intent is available, true for status 2 or 5, and false for any other status, including a
     * missing extra (-1).
     */
    public Object getInitialState() {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Intent intent = this.context.registerReceiver(null, filter);
        boolean charging = false;
        if (intent == null) {
            WorkLogger.get().log(BatteryTrackerTags.TAG, "getInitialState - null intent received");
            return null;
        }
        int status = intent.getIntExtra("status", -1);
        // 2 = charging, 5 = full
        return status == 2 || status == 5 ? true : charging;
    }

    public final void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // stopTracking runs only when the removed listener was present and the set is now
            // empty; removing an unknown listener does nothing.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void setState(Object state) {
        synchronized (this.lock) {
            Object current = this.state;
            if (current == state || current != null && current.equals(state)) {
                return;
            }
            this.state = state;
            // The copy is taken under the lock, so the dispatch iterates a fixed list even if
            // listeners are added or removed afterwards.
            ArrayList listenersList = new ArrayList<>(this.listeners);
            ((SerialTaskExecutor) this.taskExecutor.tertiary).execute(new DispatchRunnable(this, listenersList, (byte) 3, false));
        }
    }
}
