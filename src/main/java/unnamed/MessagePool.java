/*
 * Hands out PooledMessage wrappers around messages from one Handler and forwards posting, sending
 * and removal to that handler. Wrappers come from a pool shared by every instance and guarded by
 * locking the list. A new wrapper is made when the pool is empty.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class MessagePool {
    public final Handler handler;
    /**
     * Static, so all instances and threads share it; 50 is only the starting capacity.
     */
    public static final ArrayList pool = new ArrayList(50);

    public MessagePool(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        ArrayList arrayList = pool;

        synchronized (arrayList) {
            if (!arrayList.isEmpty()) {
                // Taking from the end avoids shifting the rest of the list.
                return (PooledMessage) arrayList.remove(arrayList.size() - 1);
            }
        }

        return new PooledMessage();
    }

    public final PooledMessage obtainWhat(int what) {
        PooledMessage message = obtain();

        // Each obtain variant fills the wrapper with a fresh message bound to this handler,
        // replacing whatever it held before.
        message.handlerMessage = this.handler.obtainMessage(what);
        return message;
    }

    public final PooledMessage obtainWhatArgs(int what, int arg1, int arg2) {
        PooledMessage message = obtain();

        Handler handler = this.handler;

        message.handlerMessage = handler.obtainMessage(what, arg1, arg2);
        return message;
    }

    public final PooledMessage obtainWhatObj(int what, Object object) {
        PooledMessage message = obtain();

        Handler handler = this.handler;

        message.handlerMessage = handler.obtainMessage(what, object);
        return message;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeAll() {
        // A null token makes the handler drop every pending callback and message.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void removeWhat(int what) {
        // Zero is rejected as a what value here.
        Flows.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public final void sendEmpty(int what) {
        this.handler.sendEmptyMessage(what);
    }
}
