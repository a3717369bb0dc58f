/*
 * Pairs a repository with a fresh ChangeSet and a dirty flag that starts false.
 */
package unnamed;

public final class StateHolder2 {
    public final ChangeSet changes;
    public boolean dirty;
    public final Repository repository;

    public StateHolder2(final Repository repository) {
        this.dirty = false;
        this.changes = new ChangeSet();
        this.repository = repository;
    }
}
