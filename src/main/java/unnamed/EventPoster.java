/*
 * Runnable that reports one player event to the EventCollector reached through the dispatcher's
 * listener. A mode byte picks the event code and the listener callback object to send. The typed
 * constructors fix the mode (2, 4, 1 or 8) and keep only the dispatcher; the byte constructor
 * takes the mode directly. Each branch stamps its event with the collector's current event time
 * before sending it.
 */
package unnamed;

public final class EventPoster implements Runnable {

    /**
     * Selects the branch in run: values 0 to 8 each have their own branch, and any other value
     * falls to the default.
     */
    public final byte mode;

    public final EventDispatcher dispatcher;

    /**
     * Only the dispatcher is kept; mode is fixed at 2, so run sends code 1010 with
     * ListenerNotifier(24).
     */
    public EventPoster(EventDispatcher eventDispatcher, long j) {
        this.mode = (byte) 2;
        this.dispatcher = eventDispatcher;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.mode;
        EventDispatcher eventDispatcher = this.dispatcher;
        switch (b) {
            case 0: {
                // The dispatcher's listener must be a PlayerEventListener, or this cast throws
                // ClassCastException; the same holds in every branch.
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                // Each branch pairs a fixed event code with a callback built from a fixed byte;
                // e.g. mode 0 sends 1029 with ListenerCallback(12), while mode 1 sends 1011 with
                // ListenerNotifier(23).
                collector.sendEvent(collector.currentEventTime(), 1029, new ListenerCallback((byte) 12));
                return;
            }
            case 1: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1011, new ListenerNotifier((byte) 23));
                return;
            }
            case 2: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1010, new ListenerNotifier((byte) 24));
                return;
            }
            case 3: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1032, new ListenerNotifier((byte) 26));
                return;
            }
            case 4: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1008, new ListenerCallback((byte) 2));
                return;
            }
            case 5: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1012, new ListenerNotifier((byte) 16));
                return;
            }
            case 6: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1007, new ListenerCallback((byte) 16));
                return;
            }
            case 7: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1014, new ListenerNotifier((byte) 4));
                return;
            }
            case 8: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1009, new ListenerCallback((byte) 29));
                return;
            }
            // Reached for mode 9 or any value outside 0 to 8, sending code 1031 with
            // ListenerNotifier(13).
            default: {
                PlayerEventListener listener = (PlayerEventListener) eventDispatcher.listener;
                String str = MediaUtil.deviceInfo;
                EventCollector collector = listener.player.eventCollector;
                collector.sendEvent(collector.currentEventTime(), 1031, new ListenerNotifier((byte) 13));
                return;
            }
        }
    }

    /**
     * Only the dispatcher is kept; mode is fixed at 4, so run sends code 1008 with
     * ListenerCallback(2).
     */
    public EventPoster(EventDispatcher eventDispatcher, String str, long j, long j2) {
        this.mode = (byte) 4;
        this.dispatcher = eventDispatcher;
    }

    /**
     * Only the dispatcher is kept; mode is fixed at 1, so run sends code 1011 with
     * ListenerNotifier(23).
     */
    public EventPoster(EventDispatcher eventDispatcher, int i, long j, long j2) {
        this.mode = (byte) 1;
        this.dispatcher = eventDispatcher;
    }

    /**
     * Only the dispatcher is kept; mode is fixed at 8, so run sends code 1009 with
     * ListenerCallback(29).
     */
    public EventPoster(EventDispatcher eventDispatcher, FormatInfo formatInfo, ReuseEvaluation reuseEvaluation) {
        this.mode = (byte) 8;
        this.dispatcher = eventDispatcher;
    }

    /**
     * The caller's byte picks the branch directly; the Object argument is not stored.
     */
    public EventPoster(byte b, EventDispatcher eventDispatcher, Object obj) {
        this.mode = b;
        this.dispatcher = eventDispatcher;
    }
}
