/*
 * Runs AlarmEditScreen as composable content for the alarm editor, with the view-model factory and
 * the activity it was built with.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.galnevia.ui.AlarmEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The alarm editor's content: the editor screen over the view model the holder makes. */
public final class AlarmEditContentLambda implements Function2<Composer, Integer, Unit> {
    public final ViewModelHolder factory;
    public final AlarmEditActivity activity;
    public final byte kind;

    public AlarmEditContentLambda(ViewModelHolder factory, AlarmEditActivity activity, byte kind) {
        this.factory = factory;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // When the low bits of changed equal 2 and the composer may skip, skipToGroupEnd keeps the
        // previous output. In every other case the screen composes again, with 0 as its changed
        // flags.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            AlarmEditScreenKt.AlarmEditScreen(factory, activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
