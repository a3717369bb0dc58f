/*
 * A reusable output buffer that exposes a wrapped SegmentIndex shifted by offsetUs. Start times
 * come back with the offset added, and lookup times have it subtracted before delegating. reset
 * clears the base fields and drops the wrapped index. recycle returns the buffer to a
 * SubtitleDecoderBase pool for kind 0, or to its owning SimpleDecoderBase for kind 1.
 */
package unnamed;

import java.util.List;

public final class OffsetSubtitleBuffer extends OutputBufferBase implements SegmentIndex {
    
    public SegmentIndex subtitle;
    public long offsetUs;
    public final byte kind;
    public Object owner;
    
    public OffsetSubtitleBuffer() {
        kind = 0;
    }
    
    public OffsetSubtitleBuffer(SimpleDecoderBase decoder) {
        kind = 1;
        this.owner = decoder;
    }
    
    @Override
    public final int segmentCount() {
        SegmentIndex segmentIndex = subtitle;
        // getClass() acts as a null check: calling any query before subtitle is set throws
        // NullPointerException.
        segmentIndex.getClass();
        return segmentIndex.segmentCount();
    }
    
    @Override
    public final long segmentStartTime(int j) {
        SegmentIndex segmentIndex = subtitle;
        segmentIndex.getClass();
        // Example: with offsetUs 1,000,000, a wrapped start of 500,000 is reported as 1,500,000;
        // segmentIndexAt and cuesAt undo the same shift on their input.
        return segmentIndex.segmentStartTime(j) + offsetUs;
    }
    
    @Override
    public final int segmentIndexAt(long j) {
        SegmentIndex segmentIndex = subtitle;
        segmentIndex.getClass();
        return segmentIndex.segmentIndexAt(j - offsetUs);
    }
    
    @Override
    public final List cuesAt(long j) {
        SegmentIndex segmentIndex = subtitle;
        segmentIndex.getClass();
        return segmentIndex.cuesAt(j - offsetUs);
    }
    
    @Override
    public final void reset() {
        flags = 0;
        timeUs = 0L;
        skipped = false;
        subtitle = null;
    }
    
    @Override
    public final void recycle() {
        switch (kind) {
            case 0: {
                // For kind 0 the owner is a ValueHolder whose value is the decoder. The buffer is
                // reset before joining availableOutputBuffers, so a reused buffer carries no old
                // subtitle.
                SubtitleDecoderBase decoder = (SubtitleDecoderBase) ((ValueHolder) owner).value;
                reset();
                decoder.availableOutputBuffers.add(this);
                return;
            }
            default:
                ((SimpleDecoderBase) owner).releaseOutputBuffer(this);
                return;
        }
    }
}
