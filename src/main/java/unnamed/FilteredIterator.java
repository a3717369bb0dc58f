/*
 * Lazily yields the elements of a wrapped sequence whose predicate result equals the sequence's
 * sendWhen flag. hasNext and next both call advance when state is -1. advance pulls inner elements
 * until one matches and parks it in pending. next then hands that element out and resets state, so
 * the following call scans again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator implements Iterator, MappedMarker {
    public final FilterSequence source;
    public final Iterator inner;
    /**
     * -1 means no look-ahead has been done yet, 1 means pending holds a match, and 0 means the
     * inner iterator ran out.
     */
    public int state;
    public Object pending;

    public FilteredIterator(FilterSequence source) {
        this.source = source;
        this.inner = source.sequence.iterator();
        this.state = -1;
    }

    public final void advance() {
        while (this.inner.hasNext()) {
            Object element = this.inner.next();
            boolean equals = ((Boolean) this.source.predicate.invoke(element)).booleanValue();

            // With sendWhen false and an is-even predicate, the elements 1, 2, 3 yield 1 and 3.
            if (equals == this.source.sendWhen) {
                this.pending = element;
                this.state = 1;

                return;
            }
        }
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            Object result = this.pending;
            // Clearing pending drops this object's reference to the element just handed out.
            this.pending = null;
            this.state = -1;
            return result;
        }
        IterationErrors.noSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
