package unnamed;

import com.galnevia.data.RadioStation;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** The widget actions' bound references to StationNavigator: kind 1 is next, kind 2 previous. */
public final class BoundFunctionReference extends FunctionReferenceImpl implements Function2 {
    private final byte kind;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object stations, Object streamUrl) {
        StationNavigator navigator = (StationNavigator) this.receiver;
        List<RadioStation> list = (List<RadioStation>) stations;
        return this.kind == 1 ? navigator.next(list, (String) streamUrl) : navigator.previous(list, (String) streamUrl);
    }
}
