/*
 * Widget action that starts playback of the station picked by StationNavigator's next function,
 * handed to the shared widget helper as a bound two-argument reference, and completes with Unit
 * unless the helper suspends.
 */
package com.galnevia.widget;

import android.content.Context;

import unnamed.BoundFunctionReference;
import unnamed.ComposeHelpers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.StationNavigator;
import kotlin.Unit;
import unnamed.WidgetAction;

/** Widget "next station" action. */
public final class NextStationAction implements WidgetAction {
    @Override
    public final Object perform(Context context, Continuation continuation) {
        Object result = ComposeHelpers.startPlaybackFromWidget(context,
                new BoundFunctionReference(2, StationNavigator.INSTANCE, StationNavigator.class, "next",
                "next(Ljava/util/List;Ljava/lang/String;)Lcom/galnevia/data/RadioStation;", 0, (byte) 1), continuation);
        // A suspension marker must be passed back unchanged so the coroutine machinery resumes
        // this call later; any other result means the helper already finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
