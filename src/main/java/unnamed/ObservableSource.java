/*
 * Marker interface adding no members to DataObserver.
 */
package unnamed;

public interface ObservableSource extends DataObserver {
}
