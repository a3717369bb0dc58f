/*
 * Function that reads the list element at the given index and always returns null; all four kinds
 * run the same lookup.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListIndexAction implements Function1<Object, Object> {
    public final byte kind;
    public final List list;

    public ListIndexAction(List list, byte b) {
        this.kind = b;
        this.list = list;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case (byte) 0:
                // The argument must be a Number; its int value indexes the list, and an index out
                // of range throws IndexOutOfBoundsException.
                this.list.get(((Number) object).intValue());
                return null;
            case (byte) 1:
                this.list.get(((Number) object).intValue());
                return null;
            case (byte) 2:
                this.list.get(((Number) object).intValue());
                return null;
            default:
                this.list.get(((Number) object).intValue());
                return null;
        }
    }
}
