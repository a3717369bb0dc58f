/*
 * Draws one of six Compose content blocks, picked by the kind byte, and runs it as the content
 * lambda a caller hands to a layout. The blocks are: an alarm row with time, station name, switch
 * and button; a candidate picker with a header, a hint and a dialog list; menu items for radio
 * stations; a battery item and two feedback items; menu items for timeshift sizes; and export,
 * import and restore items. The three object fields carry each block's inputs and mean something
 * different for each kind. Every branch either builds its layout nodes or skips to the group end,
 * and remembers click handlers in composer slots. Icons are built from path data on first use and
 * cached in static fields for later passes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.galnevia.data.RadioStation;
import com.galnevia.data.WakeAlarm;

import com.galnevia.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.multirole.SuspendFunction;

/**
 * Implements Function3 so it can be passed where a content lambda taking a scope, a Composer and
 * an int of change flags is expected; the return value is always Unit.INSTANCE.
 */
public final class SettingsContentLambda implements Function3<Object, Object, Object, Object> {

    /** Selects which block of content {@link #invoke} draws. */
    public final byte kind;
    /**
     * Kind 0 holds an ItemState, kind 1 a List, kind 2 a State of StationChoices, kind 3 a Host, kind
     * 4 a List of Score, and any other kind a Host.
     */
    public final Object value;
    /**
     * Kinds 0 and 1 hold a Function0 for the button, kind 2 the MutableState of the selected
     * station, kind 3 the MutableState that hides the battery item, kind 4 a second MutableState
     * handed to each MenuItemClick, and the default kind the export callback.
     */
    public final Object callback;
    /**
     * Kinds 0 and 1 hold a MutationBlock, kind 2 a SuspendFunction, kind 3 the Context used by the
     * battery and feedback actions, kind 4 the MutableState handed first to each MenuItemClick,
     * and the default kind the restore callback.
     */
    public final Object extra;

    /**
     * Fixes kind at 5, so invoke takes the default branch. Note the field mapping: onExport goes
     * to callback and onRestore to extra, which is the reverse of the order the generic
     * constructor uses.
     */
    public SettingsContentLambda(Function0 onExport, Host host, Function0 onRestore) {
        this.kind = (byte) 5;
        this.callback = onExport;
        this.value = host;
        this.extra = onRestore;
    }

    /**
     * Reads all fields into locals once and then switches on kind. Each branch casts the three
     * fields to the types it expects, so a constructor call with the wrong kind fails with
     * ClassCastException here, not at construction time.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte currentKind = kind;
        // Sentinel the composer returns from rememberedValue for an empty slot, as on first
        // composition. Each remember block compares against it to decide whether to build its
        // object.
        Object marker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object extraRef = extra;
        Object valueRef = value;
        Object callbackRef = callback;
        // Kinds 0 to 4 have their own branches, and every other value, including the 5 set by the
        // three-argument constructor, falls to default.
        switch (currentKind) {
            case 0: {
                WakeAlarm itemState = (WakeAlarm) valueRef;
                MutationBlock mutationBlock = (MutationBlock) extraRef;
                Function0 onButtonClick = (Function0) callbackRef;
                Object recomposeScope = scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                // The scope argument is not used except for this dereference, which throws
                // NullPointerException when it is null.
                recomposeScope.getClass();
                // Skips only when the flags masked with 17 equal 16 and the composer is skipping.
                // For example, flags 16 gives 16, so the block is skipped if the composer allows
                // it. Flags 17 or 0 give 17 or 0, so the block always draws.
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    Modifier padding = Modifiers.padding(Modifier.Companion, 16.0f);
                    // SpaceBetween pushes the time and station column to the start and the switch
                    // and button row to the end of this 16-padded row.
                    MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangements.SpaceBetween, Alignment.Companion.getCenterVertically(), composer, 54);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier materialize = ComposedModifierKt.materializeModifier(composer, padding);
                    ComposeUiNode.Companion.getConstructor();
                    // Each layout node follows the same order: start a reusable node, create one
                    // when inserting or reuse the existing one otherwise, set measure policy,
                    // composition locals, key hash and modifier, then emit children, then endNode.
                    // Changing this order would break how nodes match their slots on
                    // recomposition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    Function2 measureSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodes.set(measureSetter, composer, rowMeasure);
                    Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodes.set(localsSetter, composer, rowLocals);
                    Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodes.set(hashSetter, composer, Integer.valueOf(hashCode));
                    ComposeNodes.commitKeyHash(composer);
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodes.set(modifierSetter, composer, materialize);
                    // Inner column holding the time and the station name; its node is closed by
                    // the first endNode below.
                    MeasurePolicy columnContent = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier spacer = Modifier.Companion;
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, spacer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeNodes.set(measureSetter, composer, columnContent);
                    ComposeNodes.set(localsSetter, composer, columnLocals);
                    Support.updateKeyHash(columnHash, composer, hashSetter, composer);
                    ComposeNodes.set(modifierSetter, composer, columnModifier);
                    long primaryColor = ColorPalette.colorSwatch25;
                    // Zero-pads both parts to two digits, so hour 7 and minute 5 show as 07:05 and
                    // hour 23 and minute 30 as 23:30.
                    Texts.text(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(itemState.getHour()), Integer.valueOf(itemState.getMinute())}, 2)), null, primaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    String stationName = itemState.getStationName();
                    // A null station name is replaced with the select-station string. The two
                    // branches open replace groups with different keys, so the extra
                    // stringResource call in one branch does not shift slots for the other.
                    if (stationName == null) {
                        composer.startReplaceGroup(1347694708);
                        stationName = StringResources_androidKt.stringResource(R.string.alarm_select_station, composer, 0);
                    } else {
                        composer.startReplaceGroup(1347694057);
                    }
                    composer.endReplaceGroup();
                    long secondaryColor = ColorPalette.colorSwatch01;
                    Texts.text(stationName, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                    // Closes the time and station column; the next node is a sibling inside the
                    // outer row.
                    composer.endNode();
                    // Trailing row holding the switch and the button, vertically centred next to
                    // the column.
                    MeasurePolicy trailingMeasure = RowKt.rowMeasurePolicy(Arrangements.Start, Alignment.Companion.getCenterVertically(), composer, 48);
                    int trailingHash = composer.getCompoundKeyHash();
                    CompositionLocalMap trailingLocals = composer.getCurrentCompositionLocalMap();
                    Modifier trailingModifier = ComposedModifierKt.materializeModifier(composer, spacer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeNodes.set(measureSetter, composer, trailingMeasure);
                    ComposeNodes.set(localsSetter, composer, trailingLocals);
                    Support.updateKeyHash(trailingHash, composer, hashSetter, composer);
                    ComposeNodes.set(modifierSetter, composer, trailingModifier);
                    // Switch state comes from the alarm's enabled flag, and the MutationBlock is
                    // passed to the switch as its second argument. Its colours are picked from
                    // palette swatches, including the same primary and secondary colours used for
                    // the two texts.
                    Switches.draw(itemState.getEnabled(), mutationBlock, null, false, Colors.pick(primaryColor, ColorPalette.colorSwatch11, secondaryColor, ColorPalette.colorSwatch12, ColorPalette.colorSwatch14, composer), composer, 0, 92);
                    // Button that runs the callback field when clicked, with the item-action
                    // content.
                    Buttons.draw(onButtonClick, null, false, null, null, ButtonContents.itemAction, composer, 1572864, 62);
                    // The first endNode closes the trailing row and the second closes the outer
                    // padded row, matching the three startReusableNode calls in this branch.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Taken when the flags and composer allow skipping; nothing inside the block
                    // runs, so remembered values stay as they were.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                List list = (List) valueRef;
                MutationBlock mutationBlock = (MutationBlock) extraRef;
                Function0 onButtonClick = (Function0) callbackRef;
                Object recomposeScope = scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                recomposeScope.getClass();
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    // The column's padding is built from 16 and 0 through a different helper than
                    // the uniform 16 padding of kind 0.
                    Modifier padding = CommonUtils.padding(Modifier.Companion, 16.0f, 0.0f);
                    MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, padding);
                    ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    Function2 measureSetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodes.set(measureSetter, composer, columnMeasure);
                    Function2 localsSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodes.set(localsSetter, composer, columnLocals);
                    Function2 hashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodes.set(hashSetter, composer, Integer.valueOf(columnHash));
                    ComposeNodes.commitKeyHash(composer);
                    Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodes.set(modifierSetter, composer, columnModifier);
                    // Header row with an 8-unit gap between the title and the button.
                    MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, null), Alignment.Companion.getCenterVertically(), composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeNodes.set(measureSetter, composer, rowMeasure);
                    ComposeNodes.set(localsSetter, composer, rowLocals);
                    Support.updateKeyHash(rowHash, composer, hashSetter, composer);
                    ComposeNodes.set(modifierSetter, composer, rowModifier);
                    // A weight of 1 with fill true makes the title take all width the 32-unit
                    // button does not use, keeping the button at the row end.
                    Texts.text(StringResources_androidKt.stringResource(R.string.candidate_picker_title, composer, 0), new LayoutWeightElement(1.0f, true), ColorPalette.colorSwatch25, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 131064);
                    Buttons.draw(onButtonClick, Sizes.size(Modifier.Companion, 32.0f), false, null, null, Icons.pickerAction, composer, 1572912, 60);
                    composer.endNode();
                    // Hint under the header, with 8 units of padding given as the last of the four
                    // padding arguments.
                    Texts.text(StringResources_androidKt.stringResource(R.string.candidate_picker_hint, composer, 0), Modifiers.padding(Modifier.Companion, 0.0f, 0.0f, 0.0f, 8.0f), ColorPalette.colorSwatch01, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 131064);
                    Modifier fill = Sizes.FILL;
                    // Uses | rather than || so both checks run on every pass and the slot sequence
                    // stays the same whichever one reports a change. A new CandidateItems is built
                    // when the list instance or the MutationBlock changes, or when the slot is
                    // empty.
                    boolean changed = composer.changedInstance(list) | composer.changed(mutationBlock);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == marker) {
                        CandidateItems candidateItems = new CandidateItems(list, mutationBlock, (byte) 12);
                        composer.updateRememberedValue(candidateItems);
                        remembered = candidateItems;
                    }
                    // Shows the candidate list with the remembered CandidateItems and the fill
                    // modifier from Sizes.
                    Dialogs.show(6, 510, null, null, null, null, (MutationBlock) remembered, composer, null, fill, null, false);
                    // Trailing 16-wide spacer, the last child before the column node closes.
                    SpacerKt.Spacer(Sizes.width(Modifier.Companion, 16.0f), composer, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Value, extra and callback hold the station state, the effects and the
                // selected-station state; all three are passed into each MenuItemClick built
                // below.
                State stations = (State) valueRef;
                SuspendFunction effects = (SuspendFunction) extraRef;
                MutableState selected = (MutableState) callbackRef;
                Object recomposeScope = scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                recomposeScope.getClass();
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    // Draws one menu item per station in the bag's current list. Reading getValue
                    // here ties this block to that state.
                    for (RadioStation station : (List<RadioStation>) ((StationChoices) stations.getValue()).items) {
                        // Wraps each station's item text in a remembered composable lambda under a
                        // fixed key, so the text content is kept across recompositions.
                        Function2 content = ComposableLambdaKt.rememberComposableLambda(1045914767, true, new StationItemText(station), composer, 54);
                        // Each loop pass uses its own remember slot. A MenuItemClick is rebuilt only
                        // when effects or that station instance changes, or when the slot is empty.
                        boolean changed = composer.changedInstance(effects) | composer.changedInstance(station);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == marker) {
                            MenuItemClick click = new MenuItemClick(effects, station, selected, (byte) 1);
                            composer.updateRememberedValue(click);
                            remembered = click;
                        }
                        // Adds one menu item per station, with the remembered MenuItemClick as its
                        // click action.
                        Effects.menuItem(content, (Function0) remembered, null, false, null, null, composer, 6);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Host onAction = (Host) valueRef;
                Context context = (Context) extraRef;
                MutableState hideBatteryItem = (MutableState) callbackRef;
                Object recomposeScope = scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                recomposeScope.getClass();
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    // The battery item and its divider are drawn only while the hide state is
                    // false. Once it turns true, the bug-report item becomes the first entry.
                    if (!((Boolean) hideBatteryItem.getValue()).booleanValue()) {
                        // This key and the one in the else branch differ, so toggling the hide
                        // flag swaps groups without confusing the remembered Opener slot with
                        // later slots.
                        composer.startReplaceGroup(1417902616);
                        ImageVector batteryIcon = Icons.batteryCharging;
                        // Built only when the static field is still null; later passes and other
                        // instances reuse the cached vector.
                        if (batteryIcon == null) {
                            ko1 builder = new ko1("Filled.BatteryChargingFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                            int fillType = Tints.defaultFillType;
                            p34 solidColor = new p34(0xFF00000000000000L);
                            PathBuilder pathBuilder = new PathBuilder();
                            pathBuilder.moveTo(15.67f, 4.0f);
                            pathBuilder.horizontalLineTo(14.0f);
                            pathBuilder.verticalLineTo(2.0f);
                            pathBuilder.horizontalLineToRelative(-4.0f);
                            pathBuilder.verticalLineToRelative(2.0f);
                            pathBuilder.horizontalLineTo(8.33f);
                            pathBuilder.curveTo(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f);
                            pathBuilder.verticalLineToRelative(15.33f);
                            pathBuilder.curveTo(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f);
                            pathBuilder.horizontalLineToRelative(7.33f);
                            pathBuilder.curveToRelative(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f);
                            pathBuilder.verticalLineTo(5.33f);
                            pathBuilder.curveTo(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f);
                            pathBuilder.close();
                            pathBuilder.moveTo(11.0f, 20.0f);
                            pathBuilder.verticalLineToRelative(-5.5f);
                            pathBuilder.horizontalLineTo(9.0f);
                            pathBuilder.lineTo(13.0f, 7.0f);
                            pathBuilder.verticalLineToRelative(5.5f);
                            pathBuilder.horizontalLineToRelative(2.0f);
                            pathBuilder.lineTo(11.0f, 20.0f);
                            pathBuilder.close();
                            ko1.a(builder, pathBuilder.getNodes(), solidColor);
                            batteryIcon = builder.b();
                            // Stores the built vector so the path code above runs once per process
                            // for this icon.
                            Icons.batteryCharging = batteryIcon;
                        }
                        String batteryLabel = StringResources_androidKt.stringResource(R.string.settings_battery_optimization, composer, 0);
                        // The Opener is rebuilt when either the host or the context instance
                        // changes, or when the slot is empty; a plain recomposition keeps the same
                        // handler object.
                        boolean batteryChanged = composer.changedInstance(onAction) | composer.changedInstance(context);
                        Object batteryAction = composer.rememberedValue();
                        if (batteryChanged || batteryAction == marker) {
                            batteryAction = new Opener(onAction, context, (byte) 9);
                            composer.updateRememberedValue(batteryAction);
                        }
                        // Battery row with icon, label and the remembered Opener as its click
                        // action, followed by a divider.
                        Items.item(batteryIcon, batteryLabel, null, (Function0) batteryAction, null, composer, 0, 20);
                        Items.divider(0, composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1418325456);
                        composer.endReplaceGroup();
                    }
                    // Same lazy build-and-cache pattern as the battery icon, using the static
                    // field on Dialogs.
                    ImageVector bugIcon = Dialogs.bugReport;
                    if (bugIcon == null) {
                        ko1 builder = new ko1("Filled.BugReport", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = Tints.defaultFillType;
                        p34 solidColor = new p34(0xFF00000000000000L);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(20.0f, 8.0f);
                        pathBuilder.horizontalLineToRelative(-2.81f);
                        pathBuilder.curveToRelative(-0.45f, -0.78f, -1.07f, -1.45f, -1.82f, -1.96f);
                        pathBuilder.lineTo(17.0f, 4.41f);
                        pathBuilder.lineTo(15.59f, 3.0f);
                        pathBuilder.lineToRelative(-2.17f, 2.17f);
                        pathBuilder.curveTo(12.96f, 5.06f, 12.49f, 5.0f, 12.0f, 5.0f);
                        pathBuilder.curveToRelative(-0.49f, 0.0f, -0.96f, 0.06f, -1.41f, 0.17f);
                        pathBuilder.lineTo(8.41f, 3.0f);
                        pathBuilder.lineTo(7.0f, 4.41f);
                        pathBuilder.lineToRelative(1.62f, 1.63f);
                        pathBuilder.curveTo(7.88f, 6.55f, 7.26f, 7.22f, 6.81f, 8.0f);
                        pathBuilder.lineTo(4.0f, 8.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(2.09f);
                        pathBuilder.curveToRelative(-0.05f, 0.33f, -0.09f, 0.66f, -0.09f, 1.0f);
                        pathBuilder.verticalLineToRelative(1.0f);
                        pathBuilder.lineTo(4.0f, 12.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(1.0f);
                        pathBuilder.curveToRelative(0.0f, 0.34f, 0.04f, 0.67f, 0.09f, 1.0f);
                        pathBuilder.lineTo(4.0f, 16.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(2.81f);
                        pathBuilder.curveToRelative(1.04f, 1.79f, 2.97f, 3.0f, 5.19f, 3.0f);
                        pathBuilder.reflectiveCurveToRelative(4.15f, -1.21f, 5.19f, -3.0f);
                        pathBuilder.lineTo(20.0f, 18.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-2.09f);
                        pathBuilder.curveToRelative(0.05f, -0.33f, 0.09f, -0.66f, 0.09f, -1.0f);
                        pathBuilder.verticalLineToRelative(-1.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-1.0f);
                        pathBuilder.curveToRelative(0.0f, -0.34f, -0.04f, -0.67f, -0.09f, -1.0f);
                        pathBuilder.lineTo(20.0f, 10.0f);
                        pathBuilder.lineTo(20.0f, 8.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.0f, 16.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(14.0f, 12.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        ko1.a(builder, pathBuilder.getNodes(), solidColor);
                        ImageVector built = builder.b();
                        Dialogs.bugReport = built;
                        bugIcon = built;
                    }
                    String githubLabel = StringResources_androidKt.stringResource(R.string.settings_feedback_github, composer, 0);
                    // The feedback action depends only on the context, so the Sender is rebuilt
                    // only when the context instance changes or the slot is empty.
                    boolean githubChanged = composer.changedInstance(context);
                    Object githubAction = composer.rememberedValue();
                    if (githubChanged || githubAction == marker) {
                        // Sender with kind 1 serves the first feedback item; the email item below
                        // uses kind 2 with the same context.
                        githubAction = new Sender(context, (byte) 1);
                        composer.updateRememberedValue(githubAction);
                    }
                    Items.item(bugIcon, githubLabel, null, (Function0) githubAction, null, composer, 0, 20);
                    Items.divider(0, composer);
                    // Third icon, cached on FeedbackIcons, built on first use like the others.
                    ImageVector feedbackIcon = FeedbackIcons.feedback;
                    if (feedbackIcon == null) {
                        ko1 builder = new ko1("Filled.Feedback", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = Tints.defaultFillType;
                        p34 solidColor = new p34(0xFF00000000000000L);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(20.0f, 2.0f);
                        pathBuilder.lineTo(4.0f, 2.0f);
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.lineTo(2.0f, 22.0f);
                        pathBuilder.lineToRelative(4.0f, -4.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(22.0f, 4.0f);
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 14.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(13.0f, 10.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.lineTo(11.0f, 6.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(4.0f);
                        pathBuilder.close();
                        ko1.a(builder, pathBuilder.getNodes(), solidColor);
                        ImageVector built = builder.b();
                        FeedbackIcons.feedback = built;
                        feedbackIcon = built;
                    }
                    String emailLabel = StringResources_androidKt.stringResource(R.string.settings_feedback_email, composer, 0);
                    // Has its own remember slot even though it checks the same context, so each
                    // item keeps its own Sender.
                    boolean emailChanged = composer.changedInstance(context);
                    Object emailAction = composer.rememberedValue();
                    if (emailChanged || emailAction == marker) {
                        emailAction = new Sender(context, (byte) 2);
                        composer.updateRememberedValue(emailAction);
                    }
                    // The last item in this branch has no divider after it, unlike the battery and
                    // bug-report items.
                    Items.item(feedbackIcon, emailLabel, null, (Function0) emailAction, null, composer, 0, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // The field doc lists kind 4 as a List of Score, while here the list is iterated
                // as TimeshiftSizes elements.
                Iterable<TimeshiftSizes> values = (List) valueRef;
                MutableState selectedState = (MutableState) extraRef;
                MutableState expandedState = (MutableState) callbackRef;
                Object recomposeScope = scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                recomposeScope.getClass();
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    // One menu item per element in list order; an empty list draws nothing but
                    // still returns Unit.
                    for (TimeshiftSizes score : values) {
                        // Each size's text content is held in a remembered composable lambda under
                        // a fixed key, as in the station menu.
                        Function2 content = ComposableLambdaKt.rememberComposableLambda(1488059307, true, new TimeshiftSizeFunction(score, (byte) 1), composer, 54);
                        // Only score is compared. A change to selectedState or expandedState alone
                        // keeps the stored MenuItemClick.
                        boolean changed = composer.changed(score);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == marker) {
                            // The MenuItemClick takes the element with both states, selectedState
                            // first and expandedState second, and kind 17.
                            remembered = new MenuItemClick(score, selectedState, expandedState, (byte) 17);
                            composer.updateRememberedValue(remembered);
                        }
                        // Adds the item with the remembered click action.
                        Effects.menuItem(content, (Function0) remembered, null, false, null, null, composer, 6);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function0 onExport = (Function0) callbackRef;
                Host host = (Host) valueRef;
                Function0 onRestore = (Function0) extraRef;
                Object recomposeScope = scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) flagsArg).intValue();
                recomposeScope.getClass();
                if ((flags & 17) != 16 || !composer.getSkipping()) {
                    // Upload icon, cached on UploadIcons after the first build.
                    ImageVector exportIcon = UploadIcons.fileUpload;
                    if (exportIcon == null) {
                        ko1 builder = new ko1("Filled.FileUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = Tints.defaultFillType;
                        p34 solidColor = new p34(0xFF00000000000000L);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(9.0f, 16.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.lineToRelative(-7.0f, -7.0f);
                        pathBuilder.lineToRelative(-7.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.lineTo(5.0f, 20.0f);
                        pathBuilder.close();
                        ko1.a(builder, pathBuilder.getNodes(), solidColor);
                        exportIcon = builder.b();
                        UploadIcons.fileUpload = exportIcon;
                    }
                    // Export uses the callback field directly, so nothing is remembered for it and
                    // each pass passes whatever instance this lambda holds.
                    Items.item(exportIcon, StringResources_androidKt.stringResource(R.string.export_stations, composer, 0), null, onExport, null, composer, 0, 20);
                    Items.divider(0, composer);
                    // Download icon for the import item, cached on DownloadIcons.
                    ImageVector importIcon = DownloadIcons.fileDownload;
                    if (importIcon == null) {
                        ko1 builder = new ko1("Filled.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = Tints.defaultFillType;
                        p34 solidColor = new p34(0xFF00000000000000L);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(19.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.horizontalLineTo(9.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.lineToRelative(7.0f, 7.0f);
                        pathBuilder.lineToRelative(7.0f, -7.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(5.0f, 18.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.close();
                        ko1.a(builder, pathBuilder.getNodes(), solidColor);
                        ImageVector built = builder.b();
                        DownloadIcons.fileDownload = built;
                        importIcon = built;
                    }
                    String importLabel = StringResources_androidKt.stringResource(R.string.import_stations, composer, 0);
                    // The ImportOpener is rebuilt only when the host instance changes or the slot
                    // is empty.
                    boolean importChanged = composer.changedInstance(host);
                    Object importAction = composer.rememberedValue();
                    if (importChanged || importAction == marker) {
                        importAction = new ImportOpener(host, (byte) 0);
                        composer.updateRememberedValue(importAction);
                    }
                    Items.item(importIcon, importLabel, null, (Function0) importAction, null, composer, 0, 20);
                    Items.divider(0, composer);
                    // Restore icon, cached on RestoreIcons after the first build.
                    ImageVector restoreIcon = RestoreIcons.restore;
                    if (restoreIcon == null) {
                        ko1 builder = new ko1("Filled.Restore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = Tints.defaultFillType;
                        p34 solidColor = new p34(0xFF00000000000000L);
                        PathBuilder pathBuilder = new PathBuilder();
                        pathBuilder.moveTo(13.0f, 3.0f);
                        pathBuilder.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        pathBuilder.lineTo(1.0f, 12.0f);
                        pathBuilder.lineToRelative(3.89f, 3.89f);
                        pathBuilder.lineToRelative(0.07f, 0.14f);
                        pathBuilder.lineTo(9.0f, 12.0f);
                        pathBuilder.lineTo(6.0f, 12.0f);
                        pathBuilder.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f);
                        pathBuilder.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f);
                        pathBuilder.reflectiveCurveToRelative(-3.13f, 7.0f, -7.0f, 7.0f);
                        pathBuilder.curveToRelative(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f);
                        pathBuilder.lineToRelative(-1.42f, 1.42f);
                        pathBuilder.curveTo(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f);
                        pathBuilder.curveToRelative(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f);
                        pathBuilder.reflectiveCurveToRelative(-4.03f, -9.0f, -9.0f, -9.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(12.0f, 8.0f);
                        pathBuilder.verticalLineToRelative(5.0f);
                        pathBuilder.lineToRelative(4.28f, 2.54f);
                        pathBuilder.lineToRelative(0.72f, -1.21f);
                        pathBuilder.lineToRelative(-3.5f, -2.08f);
                        pathBuilder.lineTo(13.5f, 8.0f);
                        pathBuilder.lineTo(12.0f, 8.0f);
                        pathBuilder.close();
                        ko1.a(builder, pathBuilder.getNodes(), solidColor);
                        ImageVector built = builder.b();
                        RestoreIcons.restore = built;
                        restoreIcon = built;
                    }
                    // Restore uses the onRestore callback from extra directly and is the last
                    // item, with no divider after it.
                    Items.item(restoreIcon, StringResources_androidKt.stringResource(R.string.settings_restore_curated, composer, 0), null, onRestore, null, composer, 0, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Generic constructor for kinds 0 to 4: first goes to value, second to extra and third to
     * callback. A kind 0 caller passes the WakeAlarm, the MutationBlock, the button callback and
     * 0.
     */
    public SettingsContentLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.value = first;
        this.extra = second;
        this.callback = third;
    }
}
