/*
 * Builds the alarm activity's screen in two nested composable steps that share one factory and one
 * AlarmActivity. The outer step only creates the inner step and places it inside the theme. The
 * inner step resolves the view model, starts loading for the current launch tag and wires the
 * activity's actions into AlarmScreen. Each step skips its work when Compose reports no change and
 * the composer is skipping.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import com.galnevia.ui.AlarmActivity;
import com.galnevia.ui.GalneViaThemeKt;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Two nested composable bodies: kind 0 wraps kind 1 in the theme, and kind 1 obtains the alarm
 * list's view model from the view-model store and draws the alarm screen.
 */
public final class AlarmActivityContentLambda implements Function2 {
    /**
     * Zero selects the themed wrapper; every other value falls to the default branch and draws the
     * screen.
     */
    public final byte kind;
    /**
     * Passed to viewModel as the provider factory for AlarmListViewModel, and handed unchanged to
     * the inner instance.
     */
    public final ViewModelHolder factory;
    public final AlarmActivity activity;

    public AlarmActivityContentLambda(ViewModelHolder factory, AlarmActivity activity, byte b) {
        this.kind = b;
        this.factory = factory;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AlarmActivity activity = this.activity;
        ViewModelHolder factory = this.factory;
        boolean z = false;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    // Runs unless the low two change bits equal 2 while the composer is skipping.
                    // For example, 2 with skipping calls skipToGroupEnd, while 3, or 2 without
                    // skipping, composes.
                    if ((intValue & 3) != 2 || !composer.getSkipping()) {
                        // rememberComposableLambda under key -1135638136 keeps one inner lambda
                        // across recompositions, so the theme is not handed a new instance each
                        // time.
                        GalneViaThemeKt.GalneViaTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-1135638136, true, new AlarmActivityContentLambda(factory, activity, (byte) 1), composer, 54), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer2 = (Composer) object;
                    int intValue2 = (Integer) object2;
                    if ((intValue2 & 3) != 2 || !composer2.getSkipping()) {
                        // The nearest owner in the composition; it may be null, which the else
                        // branch handles.
                        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer2, LocalViewModelStoreOwner.$stable);
                        if (current != null) {
                            // Owners with a default factory supply their default creation extras;
                            // others get the empty set.
                            CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                            // viewModel returns the instance held in the owner's store and creates
                            // it through factory only on first access, so recompositions share one
                            // view model.
                            AlarmListViewModel alarmList = (AlarmListViewModel) ViewModelKt.viewModel(JvmClassMappingKt.getKotlinClass(AlarmListViewModel.class), current, null, factory, extras, composer2, 0, 0);
                            // The effect restarts whenever the activity's id value changes. Its
                            // block is rebuilt only when alarmList changes or its slot is still
                            // empty.
                            Integer key = activity.launchTag.getValue();
                            boolean changed = composer2.changed(alarmList);
                            // Remembered slots are read by position, so these four remember steps
                            // must keep their order for each slot to match what it stored in the
                            // last composition.
                            Object rememberedValue = composer2.rememberedValue();
                            Object empty = Composer.Companion.getEmpty();
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new FetchBlock(alarmList, null, (byte) 0);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            EffectsKt.LaunchedEffect(key, (Function2) rememberedValue, composer2, 0);
                            // Each activity callback is rebuilt only when the activity instance
                            // changes. AlarmActionHandler kinds 0 and 1 give the two Function0
                            // actions, and ActivityFunction kind 4 gives the Function1.
                            boolean changed1 = composer2.changed(activity);
                            Object rememberedValue1 = composer2.rememberedValue();
                            if (changed1 || rememberedValue1 == empty) {
                                rememberedValue1 = new AlarmActionHandler(activity, (byte) 0);
                                composer2.updateRememberedValue(rememberedValue1);
                            }
                            Function0 objectSupplier = (Function0) rememberedValue1;
                            boolean changed2 = composer2.changed(activity);
                            Object rememberedValue2 = composer2.rememberedValue();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new AlarmActionHandler(activity, (byte) 1);
                                composer2.updateRememberedValue(rememberedValue2);
                            }
                            Function0 objectSupplier2 = (Function0) rememberedValue2;
                            boolean changed3 = composer2.changed(activity);
                            Object rememberedValue3 = composer2.rememberedValue();
                            if (changed3 || rememberedValue3 == empty) {
                                rememberedValue3 = new ActivityFunction(activity, (byte) 4);
                                composer2.updateRememberedValue(rememberedValue3);
                            }
                            AlarmScreenKt.AlarmScreen(alarmList, objectSupplier, objectSupplier2, (Function1) rememberedValue3, composer2, 8);
                        } else {
                            // Without an owner no screen is drawn; the error is logged and null is
                            // returned instead of Unit.
                            ErrorLog.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            unit = null;
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
