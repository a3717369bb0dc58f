/*
 * Emitter that passes each value to its collector. It returns COROUTINE_SUSPENDED when collect
 * suspends, and ej4.a when collect finishes at once.
 */
package unnamed;

public final class SuspendingEmitter implements Emitter {
    public final Collector delegate;

    public SuspendingEmitter(SharedCollector sharedCollector) {
        this.delegate = sharedCollector;
    }

    @Override
    public final Object emit(Object value, ne0 continuation) {
        Object collect = this.delegate.collect(continuation, value);
        if (collect == zf0.COROUTINE_SUSPENDED) {
            return collect;
        }
        return ej4.a;
    }
}
