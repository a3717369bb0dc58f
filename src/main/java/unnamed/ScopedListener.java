/*
 * Marker interface adding no members to ScopedCallback.
 */
package unnamed;

public interface ScopedListener extends ScopedCallback {
}
