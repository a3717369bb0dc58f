/*
 * Holder of three ints and an ItemTarget, all set once by the constructor and exposed as final
 * fields.
 */
package unnamed;

public final class IndexedItem {
    
    public final int first;
    public final int second;
    public final int third;
    public final ItemTarget target;

    public IndexedItem(int first, int second, int third, ItemTarget target) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
    }
}
