/*
 * Holds mutable playback state for one RadioPlaybackService. The constructor binds the service and
 * builds its NotificationHelper, while the other fields keep Java defaults until assigned.
 */
package unnamed;

import android.os.Handler;

import com.galnevia.ui.RadioPlaybackService;

public final class PlaybackServiceHolder {
    public SessionManager sessionManager;
    public boolean isPlaying;
    public short errorCode;
    public byte playerState;
    public NotificationHelper notificationHelper;
    public final RadioPlaybackService service;
    public Handler handler;

    public PlaybackServiceHolder(RadioPlaybackService service) {
        this.service = service;
        this.notificationHelper = new NotificationHelper(service);
    }
}
