// Binds the name DefaultContext to kotlinx.coroutines' Dispatchers.Default.
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DefaultContext {
    public static final CoroutineDispatcher INSTANCE = Dispatchers.getDefault();

    private DefaultContext() {
    }
}
