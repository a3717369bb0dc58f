// Binds the name CloseHelper to Kotlin's closeFinally (Closeable.use) and TypeIntrinsics' function-arity cast check.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import kotlin.jvm.internal.TypeIntrinsics;

public final class CloseHelper {
    private CloseHelper() {
    }

    public static void assertValid(int arity, Object value) {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(value, arity);
    }

    /** Closes after a failure without hiding it: a second failure is added as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
