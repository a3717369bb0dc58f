/*
 * Routes broadcasts to one of several handlers picked by a byte tag. The target's expected type
 * depends on the tag and is cast on each receive, so pairing a tag with the wrong kind of target
 * fails with ClassCastException. Some tags hand work to an executor, others call the target
 * directly, and the default case treats the broadcast as a media notification button and drives a
 * player. Nothing is stored between calls besides the two final fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;
import java.util.Objects;

public final class MultiActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; tags 0 to 5 have their own cases and every other value goes
     * to the notification handling.
     */
    public final byte kind;
    public final Object target;
    
    public MultiActionReceiver(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 3:
                IntentHandler handler = (IntentHandler) target;
                // Null intents are dropped before reaching the handler.
                if (intent != null) {
                    handler.handle(intent);
                }
                return;
            case 2:
                SessionReceiver receiver = (SessionReceiver) target;
                // Sticky broadcasts replayed at registration are skipped, so the receiver reacts
                // only to broadcasts sent after it registered.
                if (!isInitialStickyBroadcast()) {
                    List result = receiver.getList();
                    receiver.dispatch(ReceiverHelper.build(context, intent, receiver.sessionB, receiver.sessionA, result));
                }
                return;
            case 0:
                ExecutorHolder holder = (ExecutorHolder) target;
                // The intent is not read; the work is handed to the holder's executor instead of
                // running inside onReceive.
                holder.executor.execute(new DispatchTask(holder, (byte) 2));
                return;
            case 1:
                ServiceWatcher watcher = (ServiceWatcher) target;
                watcher.notifyChanged();
                return;
            case 4:
                String action = intent.getAction();
                // Only MEDIA_BUTTON intents are handled, and only when a KeyEvent can be
                // extracted; that event is then passed on to the media session.
                if (Objects.equals(action, "android.intent.action.MEDIA_BUTTON")) {
                    KeyEvent keyEvent = MediaButtons.extractEvent(intent);
                    if (keyEvent != null) {
                        MediaHolder mediaHolder = (MediaHolder) this.target;
                        MediaCompat compat = (MediaCompat) mediaHolder.holder.impl;
                        ((SessionCompat) compat.sessionCompat).session.dispatchMediaButtonEvent(keyEvent);
                    }
                }
                return;
            case 5:
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                // Passes this receiver and the context to a task run on the holder's executor.
                serviceHolder.executor.execute(new ServiceTask(this, context, (byte) 1));
                return;
            default:
                NotificationState state = (NotificationState) target;
                int instanceId = state.instanceId;
                PlaybackPlayer playerWrapper = state.player;
                // Acts only when a player is attached, the state is active and the INSTANCE_ID
                // extra matches; an intent without that extra defaults to the current id and
                // therefore matches.
                if (playerWrapper != null && state.isActive && intent.getIntExtra("INSTANCE_ID", instanceId) == instanceId) {
                    action = intent.getAction();
                    if ("androidx.media3.ui.notification.play".equals(action)) {
                        NotificationActions.play(playerWrapper);
                    } else if ("androidx.media3.ui.notification.pause".equals(action)) {
                        // Each action runs only if the player reports that command number as
                        // available; otherwise the press is ignored.
                        if (playerWrapper.isCommandAvailable(1)) {
                            playerWrapper.pause();
                        }
                    } else if ("androidx.media3.ui.notification.prev".equals(action)) {
                        if (playerWrapper.isCommandAvailable(7)) {
                            playerWrapper.previous();
                        }
                    } else if ("androidx.media3.ui.notification.rewind".equals(action)) {
                        if (playerWrapper.isCommandAvailable(11)) {
                            playerWrapper.rewind();
                        }
                    } else if ("androidx.media3.ui.notification.ffwd".equals(action)) {
                        if (playerWrapper.isCommandAvailable(12)) {
                            playerWrapper.fastForward();
                        }
                    } else if ("androidx.media3.ui.notification.next".equals(action)) {
                        if (playerWrapper.isCommandAvailable(9)) {
                            playerWrapper.next();
                        }
                    } else if ("androidx.media3.ui.notification.stop".equals(action)) {
                        // Stop and clearing the items are checked separately, so either may run
                        // without the other.
                        if (playerWrapper.isCommandAvailable(3)) {
                            playerWrapper.stop();
                        }
                        if (playerWrapper.isCommandAvailable(20)) {
                            playerWrapper.clearMediaItems();
                        }
                    } else if ("androidx.media3.ui.notification.dismiss".equals(action)) {
                        // Dismiss goes straight to the state with no command check; actions not
                        // listed here are ignored.
                        state.dismiss();
                    }
                }
                return;
        }
    }
}
