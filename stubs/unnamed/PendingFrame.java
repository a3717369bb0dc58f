// Stand-in for a Compose name that only a library branch of DatabaseOperation uses (never run by the app).
package unnamed;

import kotlin.jvm.functions.Function1;

public class PendingFrame {
    public Function1 onFrame;
    public ResumableContinuation continuation;
}
