/*
 * A single process-wide instance that acts as its own lifecycle owner. getLifecycle returns a
 * StateRegistry built around this object, and the class also keeps mutable flags, a Handler slot
 * and two int fields for other code to set.
 */
package unnamed;

import android.os.Handler;

public final class TickerController implements RegistryOwner {
    public static final TickerController instance = new TickerController();

    /**
     * Created with this owner and the flag true, and returned unchanged by getLifecycle.
     */
    public final StateRegistry dispatcher = new StateRegistry(this, true);
    public final MultiAction observer = new MultiAction(this, (byte) 28);

    public boolean logImageStrip = true;
    public boolean errorQualityNotFound = true;

    /**
     * Starts out null; nothing here assigns it.
     */
    public Handler handler;

    public int imageProcessorHeader;
    public int endian;

    @Override
    public final StateRegistry getLifecycle() {
        return dispatcher;
    }
}
