// Binds the name Action to Kotlin's Function0: a callback with no argument (onClick, onDismiss).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Unit> {
}
