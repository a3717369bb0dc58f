/*
 * Live Set view over a backing collection that shows only the elements the predicate accepts.
 * Nothing is copied, so every query walks or probes the backing collection. Writes go through to
 * the backing collection: add and addAll test elements against the predicate first, while clear,
 * removeAll and retainAll remove only accepted elements and leave refused ones in place. size,
 * isEmpty and both toArray forms iterate the whole backing collection on each call. Iteration is
 * handed to FilteringIterator with the same predicate.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {

    /**
     * May hold elements the predicate refuses; those stay in the collection but are invisible
     * through this view.
     */
    public final Collection unfiltered;

    public final ElementFilter predicate;

    public FilteredSet(Collection collection, ElementFilter filter) {
        this.unfiltered = collection;
        this.predicate = filter;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        Flows.checkArgument(this.predicate.apply(obj));
        return this.unfiltered.add(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        // Every element of the argument is tested before the bulk add runs, so the backing
        // collection is untouched until the whole argument has been checked.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Flows.checkArgument(this.predicate.apply(it.next()));
        }
        return this.unfiltered.addAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        Collection collection = this.unfiltered;
        boolean z = collection instanceof RandomAccess;
        ElementFilter filter = this.predicate;
        // Random-access lists are compacted in place: each refused element is shifted down to slot
        // i and the tail is cut once. E.g. for [a, B, c, D], with the uppercase elements accepted,
        // c moves to slot 1 and subList(2, 4) is cleared, leaving [a, c].
        if (z && (collection instanceof List)) {
            List list = (List) collection;
            int i = 0;
            for (int i2 = 0; i2 < list.size(); i2++) {
                Object obj = list.get(i2);
                if (!filter.apply(obj)) {
                    if (i2 > i) {
                        // If the list rejects set, ListFilters.removeFrom continues from positions
                        // i and i2 and clear returns without the tail cut.
                        try {
                            list.set(i, obj);
                        } catch (UnsupportedOperationException | IllegalArgumentException unused) {
                            ListFilters.removeFrom(list, filter, i, i2);
                            return;
                        }
                    }
                    i++;
                }
            }
            list.subList(i, list.size()).clear();
            return;
        }
        // Other collections drop accepted elements one at a time, which needs an iterator that
        // supports remove.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (filter.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        boolean z;
        Collection collection = this.unfiltered;
        // getClass throws NullPointerException here when the backing collection is null.
        collection.getClass();
        try {
            z = collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            // A backing collection that rejects the argument's type, or rejects null, is treated
            // as not containing it rather than throwing.
            z = false;
        }
        // An element present in the backing collection but refused by the predicate is not in this
        // set.
        return z && this.predicate.apply(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        return SetEquality.equalsSet(this, obj);
    }

    @Override // java.util.Collection, java.util.Set
    public final int hashCode() {
        return SetEquality.hashOf(this);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        Iterator it = this.unfiltered.iterator();
        while (it.hasNext()) {
            if (this.predicate.apply(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.Set
    public final Iterator iterator() {
        Iterator it = this.unfiltered.iterator();
        it.getClass();
        return new FilteringIterator(it, this.predicate);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        // contains runs first, so a refused element is left in the backing collection and false is
        // returned.
        return contains(obj) && this.unfiltered.remove(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Only accepted elements can be removed; refused elements survive even when they
            // appear in the argument.
            if (this.predicate.apply(next) && collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection collection) {
        Iterator it = this.unfiltered.iterator();
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // As in removeAll, refused elements are never removed, whatever the argument holds.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                it.remove();
                z = true;
            }
        }
        return z;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        Iterator it = this.unfiltered.iterator();
        int i = 0;
        while (it.hasNext()) {
            if (this.predicate.apply(it.next())) {
                i++;
            }
        }
        return i;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray() {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            // The cast holds because iterator always returns a FilteringIterator.
            FilteringIterator filteringIterator = (FilteringIterator) it;
            if (!filteringIterator.hasNext()) {
                return arrayList.toArray();
            }
            arrayList.add(filteringIterator.next());
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (true) {
            FilteringIterator filteringIterator = (FilteringIterator) it;
            if (!filteringIterator.hasNext()) {
                return arrayList.toArray(objArr);
            }
            arrayList.add(filteringIterator.next());
        }
    }
}
