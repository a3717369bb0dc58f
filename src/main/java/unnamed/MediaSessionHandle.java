/*
 * Registers each media session under a unique id in a static map guarded by LOCK, then creates the
 * controller that does the session's work. The handle is put in the map before session is
 * assigned. release removes the id, then releases the controller, and ignores any Exception from
 * either step.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public final class MediaSessionHandle {

    public MediaSessionHandle(Context context, String sessionId, SessionService mediaSessionService,
                              PendingIntent sessionActivity,
                              ValueList customLayout,
                              ValueList customCommand,
                              ValueList mediaItemUpdater,
                              SessionCallback sessionCallback,
                              Bundle tokenExtras,
                              Bundle sessionExtras,
                              SessionPlayer player,
                              boolean isPeriodicPositionUpdateEnabled,
                              boolean playIfSuppressed,
                              int dismissButtonIconResId) {

        synchronized (LOCK) {
            // The check and the put share one synchronized block, so two constructors with the
            // same id cannot both register. The loser throws and leaves the existing entry
            // untouched.
            if (sessions.containsKey(sessionId)) {
                throw new IllegalStateException("Session ID must be unique. ID=" + sessionId);
            }
            sessions.put(sessionId, this);
        }

        session = new SessionController(this, context, sessionId, mediaSessionService,
                sessionActivity, customLayout, customCommand, mediaItemUpdater,
                sessionCallback, tokenExtras, sessionExtras, player,
                isPeriodicPositionUpdateEnabled, playIfSuppressed, dismissButtonIconResId);
    }

    public final SessionController session;

    public SessionListener mediaController;

    /** Releases the session. */
    public final void release() {
        try {
            synchronized (LOCK) {
                // Removal is keyed by the controller's sessionId. After release, the same id can
                // be registered again.
                sessions.remove(this.session.sessionId);
            }
            this.session.release();
        } catch (Exception e) {}
    }

    public static final Object LOCK = new Object();

    public static final HashMap<String, MediaSessionHandle> sessions = new HashMap<>();
}
