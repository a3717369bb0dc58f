/*
 * Holder for a single CancellationException, set once by the constructor and exposed as a final
 * field.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancellationHolder {
    
    public final CancellationException cancellation;
    
    public CancellationHolder(CancellationException cancellation) {
        this.cancellation = cancellation;
    }
}
