/*
 * Glance calls onAction for a widget button, and the default implementation passes the context and
 * continuation to perform and returns its result unchanged; the widget id and parameters are
 * dropped.
 */
package unnamed;

import android.content.Context;

import androidx.glance.GlanceId;
import androidx.glance.action.ActionParameters;
import androidx.glance.appwidget.action.ActionCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** A widget button's work; Glance runs it as the button's action callback. */
public interface WidgetAction extends ActionCallback {
    /**
     * Implementations see only the context, so a tap does the same work whatever widget id or
     * action parameters it carried.
     */
    Object perform(Context context, Continuation<? super Unit> continuation);

    @Override
    default Object onAction(Context context, GlanceId glanceId, ActionParameters parameters, Continuation<? super Unit> continuation) {
        return perform(context, continuation);
    }
}
