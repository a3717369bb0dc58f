/*
 * Zero-argument callback bound to an AlarmActivity that either closes the activity or opens the
 * alarm editor, depending on actionId.
 */
package unnamed;

import android.content.Intent;

import com.galnevia.ui.AlarmActivity;
import com.galnevia.ui.AlarmEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlarmActionHandler implements Function0<Object> {
    public final AlarmActivity activity;
    /**
     * A value of 0 finishes the activity. Any other value launches AlarmEditActivity.
     */
    public final byte actionId;

    public AlarmActionHandler(AlarmActivity activity, byte actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        byte actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        AlarmActivity activity = this.activity;
        switch (actionId) {
            case 0:
                activity.finish();
                // Function0 must return an Object, so both branches return Unit.
                return unit;

            default:
                // Launching through the activity's alarmResultLauncher sends the editor's result
                // back to that launcher.
                activity.alarmResultLauncher.launch(new Intent(activity, AlarmEditActivity.class));
                return unit;
        }
    }
}
