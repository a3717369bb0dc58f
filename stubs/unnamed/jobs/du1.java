// Stand-in for the protobuf-layout source that only BackgroundJob kind 6 (a library kind) reads: its entries and the values to keep.
package unnamed.jobs;

import java.util.Collection;
import java.util.Map;

public final class du1 {
    public final Map b;
    public final Collection e;

    public du1(Map b, Collection e) {
        this.b = b;
        this.e = e;
    }
}
