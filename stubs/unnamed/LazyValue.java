// Binds the name LazyValue to Kotlin's synchronized lazy: the initializer runs once, on the first getValue.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Function0<Object> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
