// Binds the name fa1, the one-argument callback SwitchFunction implements, to Kotlin's Function1: b is its invoke.
package unnamed.switchfn;

import kotlin.jvm.functions.Function1;

public interface fa1 extends Function1<Object, Object> {
    Object b(Object input);

    @Override
    default Object invoke(Object input) {
        return b(input);
    }
}
