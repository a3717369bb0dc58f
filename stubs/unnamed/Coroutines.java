// Binds the name Coroutines to Kotlin's Intrinsics: areEqual is its null-safe equals.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Coroutines {
    private Coroutines() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
