package unnamed;

import com.galnevia.ui.AlarmActivity;

/**
 * Two nested composable bodies: kind 0 wraps kind 1 in the theme, and kind 1 obtains BlinkState
 * from the view-model store and draws the alarm screen.
 */
public final class AlarmActivityContentLambda implements SuspendFunction2 {
    public final byte kind;
    public final ViewModelFactory factory;
    public final AlarmActivity activity;

    public AlarmActivityContentLambda(ViewModelFactory factory, AlarmActivity activity, byte b) {
        this.kind = b;
        this.factory = factory;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        AlarmActivity activity = this.activity;
        ViewModelFactory factory = this.factory;
        boolean z = false;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) object;
                    int intValue = (Integer) object2;
                    int i = AlarmActivity.$stable;
                    // The body runs when the low bit is set or the low two bits differ from 2;
                    // otherwise it skips.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2 ? true : z)) {
                        ThemeWrapper.wrap(Coroutines.composableLambda(-1135638136, new AlarmActivityContentLambda(factory, activity, (byte) 1), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer2 = (Composer) object;
                    int intValue2 = (Integer) object2;
                    int i = AlarmActivity.$stable;
                    if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                        ViewModelStoreOwner current = LocalViewModelStoreOwner.current(composer2);
                        // Without a ViewModelStoreOwner, this logs an error and returns null in
                        // place of Unit.
                        if (current != null) {
                            CreationExtras extras = ViewModelFactories.extrasOf(current);
                            BlinkState blinkState = (BlinkState) ViewModels.viewModel(JvmClasses.kotlinClass(BlinkState.class), current, factory, extras, composer2);
                            // The effect restarts whenever the activity's id value changes. Its
                            // block is rebuilt only when blinkState changes or its slot is still
                            // empty.
                            Integer key = activity.idState.getValue();
                            boolean changed = composer2.changed(blinkState);
                            Object rememberedValue = composer2.rememberedValue();
                            Arrangement empty = ComposerConstants.EMPTY;
                            if (changed || rememberedValue == empty) {
                                rememberedValue = new FetchBlock(blinkState, null, (byte) 0);
                                composer2.updateRememberedValue(rememberedValue);
                            }
                            Delays.LaunchedEffect((SuspendFunction2) rememberedValue, composer2, key);
                            // The callbacks are remembered per activity, so recomposition hands
                            // AlarmScreen the same instances until the activity changes. Each
                            // rememberedValue call reads the next slot, so these blocks must stay
                            // in this order.
                            boolean changed1 = composer2.changed(activity);
                            Object rememberedValue1 = composer2.rememberedValue();
                            if (changed1 || rememberedValue1 == empty) {
                                rememberedValue1 = new AlarmActivityAction(activity, (byte) 0);
                                composer2.updateRememberedValue(rememberedValue1);
                            }
                            ObjectSupplier objectSupplier = (ObjectSupplier) rememberedValue1;
                            boolean changed2 = composer2.changed(activity);
                            Object rememberedValue2 = composer2.rememberedValue();
                            if (changed2 || rememberedValue2 == empty) {
                                rememberedValue2 = new AlarmActivityAction(activity, (byte) 1);
                                composer2.updateRememberedValue(rememberedValue2);
                            }
                            ObjectSupplier objectSupplier2 = (ObjectSupplier) rememberedValue2;
                            boolean changed3 = composer2.changed(activity);
                            Object rememberedValue3 = composer2.rememberedValue();
                            if (changed3 || rememberedValue3 == empty) {
                                rememberedValue3 = new ActivityFunction(activity, (byte) 4);
                                composer2.updateRememberedValue(rememberedValue3);
                            }
                            TextToolbarIcons.AlarmScreen(blinkState, objectSupplier, objectSupplier2, (DatabaseWriter) rememberedValue3, composer2, 8);
                        } else {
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
