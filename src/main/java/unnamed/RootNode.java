/*
 * List head node that always reports itself active, never reports itself removed, and returns
 * itself as its own list.
 */
package unnamed;

public final class RootNode extends LinkedNode implements NodeState {

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final RootNode getList() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
