package androidx.appfunctions.internal;

import com.galnevia.appfunctions.BaseRadioAppFunctionService;

import java.util.Map;

import kotlin.coroutines.Continuation;
import unnamed.FunctionDataContext;
import unnamed.PlaybackFunctionSpec;

/** The generated invoker of all the app's functions, which the library loads by this name. */
public final class $AggregatedAppFunctionInvoker_Impl extends AggregatedAppFunctionInvoker {
    @Override
    public final Object unsafeInvoke(Object appFunctionContext, String functionIdentifier, Map parameters, Continuation continuation) {
        if (functionIdentifier.equals(PlaybackFunctionSpec.PLAY_STATION.id)) {
            // The function runs on the service that took the call.
            BaseRadioAppFunctionService service =
                    (BaseRadioAppFunctionService) ((FunctionDataContext) appFunctionContext).getContext();
            return service.playStation((String) parameters.get("stationName"), continuation);
        }
        throw new IllegalArgumentException("Unknown function " + functionIdentifier);
    }
}
