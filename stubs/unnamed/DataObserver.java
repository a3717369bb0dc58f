// Stand-in for the library observer interface that ObjectSupplier extends; no member is called.
package unnamed;

public interface DataObserver {
}
