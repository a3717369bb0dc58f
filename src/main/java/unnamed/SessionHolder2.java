/*
 * Coroutine context element that hands frame requests to a FrameBroadcaster and lets a pending
 * task be cancelled under a lock. The context operations delegate to Coroutines helpers with this
 * element as the receiver. foldWith passes the accumulator and this element to the operation.
 */
package unnamed;

public final class SessionHolder2 implements FrameClockElement {

    public long frameTime;

    public CancellableTask pendingTask;

    public final yf0 owner;

    public final SimpleAction action;

    public final FrameBroadcaster broadcaster;

    /**
     * Held while cancelJob reads and cancels pendingTask.
     */
    public final Object lock;

    public byte state;

    public SessionHolder2(SessionState sessionState) {
        SimpleAction simpleAction = new SimpleAction((byte) 8);
        this.owner = sessionState;
        this.action = simpleAction;
        this.broadcaster = new FrameBroadcaster(new StepScope(this, (byte) 26));
        this.lock = new Object();
        this.state = (byte) 5;
    }

    @Override
    public final Object withFrame(FrameRequest request, DatabaseWriter writer) {
        return this.broadcaster.withFrame(request, writer);
    }

    @Override
    public final Context withoutKey(ContextKey key) {
        return Coroutines.withoutKey(this, key);
    }

    public final void cancelJob() {
        synchronized (this.lock) {
            // A null pendingTask leaves nothing to cancel; otherwise cancel is called with a null
            // cause.
            CancellableTask task = this.pendingTask;
            if (task != null) {
                task.cancel(null);
            }
        }
    }

    @Override
    public final Context combine(Context context) {
        return Coroutines.combine(this, context);
    }

    @Override
    public final ContextElement elementFor(ContextKey key) {
        return Coroutines.elementFor(this, key);
    }

    @Override
    public final Object foldWith(SuspendFunction operation, Object obj) {
        return operation.invoke(obj, this);
    }
}
