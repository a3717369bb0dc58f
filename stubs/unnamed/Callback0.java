// Binds the name Callback0 to Kotlin's Function0: get() is its invoke().
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Callback0 extends Function0<Object> {
    Object get();

    @Override
    default Object invoke() {
        return get();
    }
}
