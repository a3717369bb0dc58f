// Binds the name UnitValue to Kotlin's Unit (the value a callback returns when it returns nothing).
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
