// Binds the name SuspendFunction3 to Kotlin's Function3, the type of a composable lambda with a scope (scope, Composer, changed).
package unnamed;

import kotlin.jvm.functions.Function3;

public interface SuspendFunction3 extends Function3<Object, Object, Object, Object> {
}
