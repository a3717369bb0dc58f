/*
 * A two-argument reducer whose behaviour is chosen by the byte given to the constructor. Kinds 0
 * to 3 set one field of a TextSpecBuilder. Kinds 4 to 6 fold context elements to count, find or
 * record the thread-bound ones. Kind 7 packs a state pair into a list, and any other kind hands
 * the first argument to a default sink. Every kind except 4 to 7 returns Unit.
 */
package unnamed;

public final class ByteTypedReducer implements SuspendFunction {
    public final byte kind;
    public ByteTypedReducer(byte b) {
        this.kind = b;
    }

    @Override
    public final Object reduce(Object obj, Object obj2) {
        Integer num = null;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((TextSpecBuilder) obj).text = (String) obj2;
                return unit;
            case 1:
                ((TextSpecBuilder) obj).decoration = (Decoration) obj2;
                return unit;
            case 2:
                ((TextSpecBuilder) obj).style = (StyleSpec) obj2;
                return unit;
            case 3:
                ((TextSpecBuilder) obj).lineLimit = (Integer) obj2;
                return unit;
            case 4: {
                // Counts thread-bound elements. An accumulator of 0 becomes the element itself. A
                // stored element, which is not an Integer, counts as 1 and becomes 2. An Integer n
                // becomes n + 1. Other elements leave the accumulator unchanged.
                ContextElement element = (ContextElement) obj2;
                if (element instanceof ThreadBoundElement) {
                    if (obj instanceof Integer) {
                        num = (Integer) obj;
                    }
                    int elementCount = num != null ? num : 1;
                    if (elementCount == 0) {
                        obj = element;
                    } else {
                        obj = elementCount + 1;
                    }
                }
                return obj;
            }
            case 5: {
                // Keeps the first thread-bound element seen; the result stays null until one is
                // found.
                ThreadBoundElement found = (ThreadBoundElement) obj;
                ContextElement element = (ContextElement) obj2;
                return found != null ? found : element instanceof ThreadBoundElement ? (ThreadBoundElement) element : null;
            }
            case 6: {
                ThreadStateBuffer buffer = (ThreadStateBuffer) obj;
                ContextElement element = (ContextElement) obj2;
                if (element instanceof ThreadBoundElement) {
                    ThreadBoundElement threadElement = (ThreadBoundElement) element;
                    ContextHolder context = buffer.context;
                    Object state = threadElement.updateState();
                    // values and elements share index, which advances once per thread-bound
                    // element, so both arrays need room for every such element.
                    int i = buffer.index;
                    buffer.values[i] = state;
                    ThreadBoundElement[] elements = buffer.elements;
                    int i2 = buffer.index;
                    buffer.index = i2 + 1;
                    elements[i2] = threadElement;
                }
                return buffer;
            }
            case 7: {
                SaveScope scope = (SaveScope) obj;
                PairState pairState = (PairState) obj2;
                // The list order is first value, second value, then flag.
                Object[] elements = {pairState.first.get(), pairState.second.get(), pairState.flag};
                return MiscUtils.listOf(elements);
            }
            default: {
                ValueSink sink = UiConstants.defaultSink;
                // The cast throws ClassCastException unless the second argument is Unit.
                Unit ignored = (Unit) obj2;
                sink.accept(obj);
                return unit;
            }
        }
    }
}
