/*
 * Mutable map built over a persistent trie: it starts from the root and size of a TrieMapData and
 * replaces root with the node each trie operation returns. Nodes receive this builder, so they can
 * record the displaced value in operationResult and adjust size; setSize also bumps modCount.
 * Entry, key and value views are built over this builder, not copied, and getEntrySnapshot freezes
 * the current root and size.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class TrieMapBuilder extends AbstractMap implements Map, MutableMapMarker {
    // Value displaced by the last put or remove on the trie.
    public Object operationResult;
    public int modCount;
    public TrieMapSnapshot cachedEntries;
    public MutationMarker ownerToken = new MutationMarker((byte) 18);
    public TrieNode root;
    public int size;

    public TrieMapBuilder(TrieMapData source) {
        this.root = source.root;
        this.size = source.size;
        this.cachedEntries = new TrieMapSnapshot(this.root, this.size);
    }

    @Override
    public final void clear() {
        this.root = TrieNode.EMPTY;
        setSize(0);
    }

    @Override
    public final boolean containsKey(Object key) {
        // Only LocalKey keys can be present, so any other key type is answered without touching
        // the trie.
        if (!(key instanceof LocalKey)) {
            return false;
        }
        return hasKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof LocalValue)) {
            return false;
        }
        return super.containsValue((LocalValue) value);
    }

    @Override
    public final Set entrySet() {
        return new BuilderView(this, (byte) 0);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) lookup((LocalKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }
        return (LocalValue) super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
    }

    public final TrieMapSnapshot getEntrySnapshot() {
        TrieNode root = this.root;
        TrieMapSnapshot cache = this.cachedEntries;
        // A snapshot is rebuilt only when the root has changed since the last one, and a fresh
        // ownerToken comes with it.
        if (root != cache.root) {
            this.ownerToken = new MutationMarker((byte) 18);
            cache = new TrieMapSnapshot(this.root, this.size);
        }
        this.cachedEntries = cache;
        return cache;
    }

    public final boolean hasKey(Object key) {
        // A null key hashes to 0, the same rule put and remove use.
        return this.root.containsKey(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final Set keySet() {
        return new BuilderView(this, (byte) 1);
    }

    public final Object lookup(Object key) {
        return this.root.get(key != null ? key.hashCode() : 0, 0, key);
    }

    @Override
    public final Object put(Object key, Object value) {
        // Cleared first so a put on a new key returns null rather than a value left by an earlier
        // operation.
        this.operationResult = null;
        int hash = key != null ? key.hashCode() : 0;
        this.root = this.root.put(hash, key, value, 0, this);
        return this.operationResult;
    }

    @Override
    public final void putAll(Map map) {
        IntCounter counter;
        TrieMapBuilder castMap;
        TrieMapData builder;
        boolean isBuilder = map instanceof TrieMapData;
        TrieMapData builder2 = null;
        if (isBuilder) {
            builder = (TrieMapData) map;
        } else {
            builder = null;
        }
        if (builder == null) {
            if (map instanceof TrieMapBuilder) {
                castMap = (TrieMapBuilder) map;
            } else {
                castMap = null;
            }
            if (castMap != null) {
                // Another builder is read through its snapshot so both tries can be merged node by
                // node.
                builder2 = castMap.getEntrySnapshot();
            }
        } else {
            builder2 = builder;
        }
        if (builder2 != null) {
            // Merge tries directly; the counter collects keys present in both.
            counter = new IntCounter();
            counter.count = 0;
            int oldSize = this.size;
            TrieNode oldRoot = this.root;
            TrieNode newRoot = builder2.root;
            newRoot.getClass();
            this.root = oldRoot.putAll(newRoot, 0, counter, this);
            // Shared keys are counted once: 5 entries here plus 3 incoming with 1 in common gives
            // 7.
            int newSize = builder2.size + oldSize - counter.count;
            // setSize also bumps modCount, so it is skipped when the size is unchanged.
            if (oldSize != newSize) {
                setSize(newSize);
            }
        } else {
            // Maps of any other type fall back to one put per entry.
            super.putAll(map);
        }
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }
        return (LocalValue) removeKey((LocalKey) key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        int oldSize = this.size;
        TrieNode updated = this.root.removeMatching(key != null ? key.hashCode() : 0, key, value, 0, this);
        // A node that empties out returns null, which is stored as TrieNode.EMPTY so root stays a
        // node.
        this.root = updated == null ? TrieNode.EMPTY : updated;
        // Success is read from the size change, since the pair is removed only when both key and
        // value match.
        return oldSize != this.size;
    }

    public final Object removeKey(Object key) {
        this.operationResult = null;
        TrieNode updated = this.root.remove(key != null ? key.hashCode() : 0, key, 0, this);
        this.root = updated == null ? TrieNode.EMPTY : updated;
        return this.operationResult;
    }

    public final void setSize(int size) {
        this.size = size;
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Collection values() {
        return new TaggedCollection(this, (byte) 1);
    }
}
