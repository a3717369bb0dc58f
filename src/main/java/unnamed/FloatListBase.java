/*
 * Abstract random-access, modifiable list base whose subclasses supply adding a float value and
 * removing by index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class FloatListBase extends ModifiableListBase implements RandomAccess, ModifiableList {
    protected FloatListBase() {
        super(false);
    }

    public abstract void add(float value);

    public abstract void removeAt(int index);
}
