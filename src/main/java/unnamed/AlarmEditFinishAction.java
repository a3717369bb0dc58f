package unnamed;

import com.galnevia.ui.AlarmEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Finish callback for the alarm edit screen.
 */
public final class AlarmEditFinishAction implements Function0<Object> {
    public final byte variant;
    public final AlarmEditActivity activity;

    public AlarmEditFinishAction(final AlarmEditActivity activity, final byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                final int stability = AlarmEditActivity.$stable;
                this.activity.finish();
                return Unit.INSTANCE;
            }
            // Only variant 0 reports a result: -1 is Activity.RESULT_OK. Every other variant
            // finishes without setting a result.
            case 0: {
                final int stability = AlarmEditActivity.$stable;
                this.activity.setResult(-1);
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
