/*
 * Wraps a map entry, passing the key through unchanged and computing the value from both key and
 * value with an EntryTransform.
 */
package unnamed;

import java.util.Map;

public final class TransformedEntry extends AbstractEntry {
    public final Map.Entry entry;
    public final EntryTransform transform;

    public TransformedEntry(Map.Entry entry, EntryTransform entryTransform) {
        this.entry = entry;
        this.transform = entryTransform;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        // Calls the transform afresh on each read; nothing is cached.
        return this.transform.transformValue(this.entry.getKey(), this.entry.getValue());
    }
}
