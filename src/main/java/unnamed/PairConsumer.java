/*
 * Callback that receives two Snapshot values in one call.
 */
package unnamed;

public interface PairConsumer {
    void accept(Snapshot snapshot1, Snapshot snapshot2);
}
