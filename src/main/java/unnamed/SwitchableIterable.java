/*
 * Sequence whose iterator comes from a stored object, chosen by kind.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchableIterable implements Sequence {
    public final byte kind;
    public final Object collection;

    public SwitchableIterable(Object obj, byte b) {
        this.kind = b;
        this.collection = obj;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 asks an Iterable for a new iterator. Kind 1 returns the stored Iterator itself,
        // so repeated calls share one. Other kinds iterate a CharSequence's characters.
        switch (this.kind) {
            case (byte) 0:
                return ((Iterable) this.collection).iterator();
            case (byte) 1:
                return (Iterator) this.collection;
            default:
                return new CharSequenceIterator((CharSequence) this.collection);
        }
    }
}
