/*
 * A window onto a range of another BaseList: each index is shifted by offset and read from the
 * source, and get rejects indices outside [0, size).
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {

    public final int size;
    public final BaseList source;
    public final int offset;

    public SubListView(BaseList source, int start, int end) {
        super(0);
        this.source = source;
        this.offset = start;
        // The range is checked against the source's size at construction; size is fixed here and
        // doesn't follow later changes to the source.
        RangeChecks.checkRange(start, end, source.getSize());
        this.size = end - start;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IllegalStateException(StringConcat.concat(index, size, "index: ", ", size: "));
        }
        return source.get(index + offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        RangeChecks.checkRange(fromIndex, toIndex, size);
        // Nested views point straight at the original source with offsets added: a view over (2,
        // 10) given subList(1, 3) reads source indices 3 and 4.
        return new SubListView(source, fromIndex + offset, toIndex + offset);
    }
}
