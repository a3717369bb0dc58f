package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A reference to a two-argument function; kind 3 is StationNavigator.next, kind 4 previous.
 */
public final class CallableReference extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    public CallableReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object stations, Object key) {
        if (kind == 3) {
            return StationNavigator.next((List) stations, (String) key);
        }
        return StationNavigator.previous((List) stations, (String) key);
    }
}
