/*
 * Iterates over an IndexedMap's keys or values, or over an IndexedSet's items, walking positions
 * from 0 up to a size captured at construction. The mode picks the source: 0 for keys, 1 for
 * values, any other value for set items. remove deletes the item just returned through the
 * target's removeAt, then steps index and size back.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator, MutableIteratorMarker {

    public int index;

    public boolean canRemove;

    /**
     * Only this iterator's own remove lowers this count, so other changes to the target's size are
     * not tracked.
     */
    public int size;

    public byte mode;

    public Object target;

    public IndexedIterator(IndexedMap map, byte b) {
        this(map.size);
        this.mode = b;
        this.target = map;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object item;
        if (!hasNext()) {
            Failures.noSuchElement();
            return null;
        }
        int i2 = this.index;
        int i3 = this.mode;
        if (i3 == 0) {
            item = ((IndexedMap) this.target).keyAt(i2);
        } else if (i3 != 1) {
            item = ((IndexedSet) this.target).items[i2];
        } else {
            item = ((IndexedMap) this.target).valueAt(i2);
        }
        this.index++;
        this.canRemove = true;
        return item;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.canRemove) {
            // E.g. after next returns position 2, index is 3; remove calls removeAt(2) and sets
            // index back to 2, so the following next reads position 2 again.
            int i = this.index - 1;
            this.index = i;
            int i2 = this.mode;
            if (i2 == 0) {
                ((IndexedMap) this.target).removeAt(i);
            } else if (i2 != 1) {
                ((IndexedSet) this.target).removeAt(i);
            } else {
                ((IndexedMap) this.target).removeAt(i);
            }
            this.size--;
            // Cleared so that a second remove without an intervening next goes to the
            // illegal-state path.
            this.canRemove = false;
            return;
        }
        ErrorLog.illegalState("Call next() before removing an element.");
    }

    public IndexedIterator(IndexedSet set) {
        this(set.size);
        this.mode = 2;
        this.target = set;
    }

    public IndexedIterator(int i) {
        this.size = i;
    }
}
