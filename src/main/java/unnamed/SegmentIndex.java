/*
 * Looks up segments and their cues by time, and segment start times by index.
 */
package unnamed;

import java.util.List;

public interface SegmentIndex {
    List cuesAt(long timeUs);

    int segmentCount();

    int segmentIndexAt(long timeUs);

    long segmentStartTime(int index);
}
