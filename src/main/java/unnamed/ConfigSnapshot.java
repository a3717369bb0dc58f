/*
 * Holds the size, count, entry map and start action given to the constructor and returns them
 * through the StateHolder getters; place does nothing. The map reference is stored as passed, so
 * later changes to that map show through getEntries.
 */
package unnamed;

import java.util.Map;

public final class ConfigSnapshot implements StateHolder {

    public final int size;

    public final int count;

    public final Map entries;

    public final DatabaseWriter startAction;

    public ConfigSnapshot(int i, int i2, Map map, DatabaseWriter writer) {
        this.size = i;
        this.count = i2;
        this.entries = map;
        this.startAction = writer;
    }

    @Override
    public final Map getEntries() {
        return this.entries;
    }

    @Override
    public final void place() {
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final DatabaseWriter getStartAction() {
        return this.startAction;
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
