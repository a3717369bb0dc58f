/*
 * Runs AddStationScreen as composable content for the station editor, handing it the view-model
 * factory and the activity it was built with.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.galnevia.ui.AddStationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The station editor's content: the editor screen over the view model the holder makes. */
public final class AddStationContentLambda implements Function2<Composer, Integer, Unit> {
    public final ViewModelHolder factory;
    public final AddStationActivity activity;
    public final byte kind;

    public AddStationContentLambda(ViewModelHolder factory, AddStationActivity activity, byte kind) {
        this.factory = factory;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Composes the screen unless the low two bits of changed equal 2 and the composer allows
        // skipping; in that case skipToGroupEnd keeps what was drawn before. The screen always
        // gets 0 as its own changed flags.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            AddStationScreenKt.AddStationScreen(factory, activity, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
