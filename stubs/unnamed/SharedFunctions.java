// Binds the name SharedFunctions to Kotlin's Intrinsics: areEqual is its null-safe equals.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SharedFunctions {
    private SharedFunctions() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
