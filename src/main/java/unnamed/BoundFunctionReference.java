package unnamed;

import com.galnevia.data.RadioStation;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to StationNavigator.next or previous, as its name says; the widget actions and
 * the session's next / previous make it.
 */
public final class BoundFunctionReference extends FunctionReferenceImpl implements Function2 {
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object stations, Object streamUrl) {
        List<RadioStation> list = (List<RadioStation>) stations;
        return "next".equals(getName()) ? StationNavigator.next(list, (String) streamUrl) : StationNavigator.previous(list, (String) streamUrl);
    }
}
