/*
 * Declares a DataObserver that yields an untyped object through get().
 */
package unnamed;

public interface ObjectSupplier extends DataObserver {
    Object get();
}
