// Binds the name OneArgFunction to Kotlin's Function1, so the code's one-argument lambdas run where a library takes one.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface OneArgFunction extends Function1<Object, Object> {
}
