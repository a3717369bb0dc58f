/*
 * Wraps the given Item array as passed, without copying it.
 */
package unnamed;

public final class ItemArray {
    public final Item[] items;

    public ItemArray(Item... itemArr) {
        this.items = itemArr;
    }
}
