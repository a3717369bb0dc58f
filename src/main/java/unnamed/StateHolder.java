/*
 * Contract for a holder that exposes size, offset, a map view and invalidation; content, start and
 * end actions default to null.
 */
package unnamed;

import java.util.Map;

public interface StateHolder {
    default SuspendFunction2 getContent() {
        return null;
    }

    default DatabaseWriter getEndAction() {
        return null;
    }

    int getSize();

    default DatabaseWriter getStartAction() {
        return null;
    }

    Map toMap();

    void invalidate();

    int getOffset();
}
