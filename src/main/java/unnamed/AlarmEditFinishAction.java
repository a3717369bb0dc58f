package unnamed;

import com.galnevia.ui.AlarmEditActivity;

import kotlin.Unit;

/**
 * Finish callback for the alarm edit screen.
 */
public final class AlarmEditFinishAction implements Callback0 {
    public final byte variant;
    public final AlarmEditActivity activity;

    public AlarmEditFinishAction(final AlarmEditActivity activity, final byte variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object get() {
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
