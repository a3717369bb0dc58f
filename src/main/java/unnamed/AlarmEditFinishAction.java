/*
 * Finishes an AlarmEditActivity when invoked as a Kotlin Function0. The byte variant fixed at
 * construction chooses whether RESULT_OK is set before finishing, and invoke always returns Unit.
 */
package unnamed;

import android.app.Activity;

import com.galnevia.ui.AlarmEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlarmEditFinishAction implements Function0<Object> {
    /**
     * Compared only against 0, so any other value, negatives included, takes the same default
     * path.
     */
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
                this.activity.finish();
                return Unit.INSTANCE;
            }
            // Only variant 0 reports a result. Every other variant finishes without setting one.
            case 0: {
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
                return Unit.INSTANCE;
            }
        }
    }
}
