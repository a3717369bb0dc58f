/*
 * Closeable action whose execute takes a flag, a two-argument block and a suspend continuation.
 */
package unnamed;

public interface SuspendableAction extends AutoCloseable {
    Object execute(boolean flag, TwoArgFunction block, SuspendContinuation continuation);
}
