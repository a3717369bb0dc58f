/*
 * Declares a DataObserver that also exposes one int value through getValue.
 */
package unnamed;

public interface IntValueProvider extends DataObserver {
    int getValue();
}
