/*
 * Extends po3 with a shared Key, cancellation taking a CancellationException reason, and join and
 * awaitTermination calls that return Object.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface TaskHandle extends po3 {
    static final a20 Key = a20.a;

    void cancel(CancellationException reason);

    my iterator();

    Object getCompletionValue();

    Object join(ne0 continuation);

    Object awaitTermination(k70 timeout);

}
