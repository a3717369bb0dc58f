/*
 * Represents one message for a playback engine, and send may be called only once. While the engine
 * is unreleased and its playback thread is alive, send posts the message to the engine's handler
 * with code 14. Otherwise it logs a warning and calls notifyDone(false), which wakes all threads
 * waiting on this message's monitor.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public short type;
    public Object payload;
    public boolean isSent;
    public final PlaybackEngine internalPlayer;
    public final MessageTarget target;
    public final Looper looper;

    public PlayerMessage(PlaybackEngine internalPlayer, MessageTarget target, MediaTimeline timeline, int defaultWindowIndex, Looper looper) {
        this.internalPlayer = internalPlayer;
        this.target = target;
        this.looper = looper;
    }

    public final synchronized void notifyDone(boolean isDelivered) {
        this.notifyAll();
    }

    public final void send() {
        CommonUtils.checkState(!this.isSent);
        this.isSent = true;
        PlaybackEngine player = this.internalPlayer;
        if(!player.released && player.playbackLooper.getThread().isAlive()) {
            player.handler.obtainMessage(14, this).sendToTarget();
            return;
        }

        Shared.logWarning("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        this.notifyDone(false);
    }
}
