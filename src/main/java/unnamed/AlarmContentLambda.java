/*
 * Draws the contents of three alarm-screen containers from one observable state, building each row
 * node by hand through the composer. The save slot shows a plain save label, or while saving, a
 * row with a small spinner, a gap and a stage label. The time slot shows a caption and a
 * zero-padded HH:MM value. The station slot shows a caption beside an inner row holding the
 * station name and a forward arrow. Every body skips its work when the change flags mark it
 * unchanged and the composer is skipping.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.automirrored.filled.ArrowForwardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.galnevia.R;
import com.galnevia.data.RadioStation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Arrays;

/**
 * One composable body serves three slots, chosen by kind: 0 draws the save button content, 1 the
 * alarm time row, and any other value the station row. For kind 0 the state is read as
 * StationUiState, otherwise as AlarmState, so pairing a kind with the other state type fails with
 * ClassCastException.
 */
public final class AlarmContentLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the body; only 0 and 1 are tested, so any other byte draws the station row.
     */
    public final byte kind;
    /**
     * Read through getValue on each composition, so the drawn label, time and station follow the
     * latest value.
     */
    public final State state;

    public AlarmContentLambda(State state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte kind = this.kind;
        // Bare Modifier used for sizes and for the inner station row.
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Layout node constructor that createNode uses when the composer is inserting new nodes.
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
        boolean z = false;
        // Captured once per call; each branch casts its value to the type that branch expects.
        State state = this.state;
        switch (kind) {
            case 0:
                {
                    RowScope rowScope = (RowScope) object;
                    Composer composer = (Composer) object2;
                    int intValue = (Integer) object3;
                    rowScope.getClass();
                    // Skips only when bit 4 is set, bit 0 is clear and the composer is skipping.
                    // For example, 16 with skipping skips, while 17 or 0 composes.
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        // The two branches open groups with different keys, so the composer keeps
                        // their slots apart when isSaving flips.
                        if (((StationUiState) state.getValue()).isSaving) {
                            composer.startReplaceableGroup(-1419885687);
                            Modifier fill = Sizes.FILL;
                            // The saving row centres its children horizontally and vertically
                            // inside Sizes.FILL.
                            MeasurePolicy rememberMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.Center, Alignment.Companion.getCenterVertically(), composer, 54);
                            // Key hash, composition locals and the materialized modifier are
                            // captured before the node starts, because they are written into it
                            // right after.
                            int hashCode = composer.getCompoundKeyHash();
                            CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, fill);
                            ComposeUiNode.Companion.getConstructor();
                            // On first composition a new node is built from nodeFactory; on later
                            // ones useNode moves to the existing node, so the setters below update
                            // it.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            // Setters apply the measure policy, the locals and the key hash, then
                            // commitKeyHash runs before the modifier is set.
                            ComposeNodes.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rememberMeasurePolicy);
                            ComposeNodes.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalScope);
                            Integer valueOf = hashCode;
                            ComposeNodes.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, valueOf);
                            ComposeNodes.commitKeyHash(composer);
                            ComposeNodes.set(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier);
                            // Circular indicator sized 20, drawn in the colour scheme's onPrimary
                            // with stroke width 2.
                            ProgressIndicators.circular(Sizes.size(modifierCompanion, 20.0F), ColorSchemes.onPrimary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                            // A gap of width 8 separates the indicator from the label.
                            SpacerKt.Spacer(Sizes.width(modifierCompanion, 8.0F), composer, 0);
                            // Optional string resource id naming the current save stage.
                            Number progressLabel = ((StationUiState) state.getValue()).stageRes;
                            String label;
                            // Both outcomes open a group with their own key, keeping the slot
                            // layouts of the null and non-null cases separate.
                            if (progressLabel == null) {
                                composer.startReplaceableGroup(1790599236);
                                // The null branch records an empty group so that later groups keep
                                // the same position.
                                composer.endReplaceableGroup();
                                label = null;
                            } else {
                                composer.startReplaceableGroup(1790599237);
                                label = StringResources_androidKt.stringResource(progressLabel.intValue(), composer, 0);
                                composer.endReplaceableGroup();
                            }
                            // Falls back to the save string: a null stageRes gives the save text,
                            // and a set stageRes gives that resource's text.
                            if (label == null) {
                                composer.startReplaceableGroup(-634972896);
                                label = StringResources_androidKt.stringResource(R.string.save, composer, 0);
                            } else {
                                composer.startReplaceableGroup(-634976058);
                            }
                            composer.endReplaceableGroup();
                            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                            // Closes the row node opened by startReusableNode; the following
                            // endReplaceableGroup closes the isSaving group.
                            composer.endNode();
                            composer.endReplaceableGroup();
                        } else {
                            // Not saving: only the save label is drawn, with no row node or
                            // indicator.
                            composer.startReplaceableGroup(-1418716739);
                            Texts.text(StringResources_androidKt.stringResource(R.string.save, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    0, 0, 262142);
                            composer.endReplaceableGroup();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    BoxScope boxScope = (BoxScope) object;
                    Composer composer = (Composer) object2;
                    int intValue = (Integer) object3;
                    boxScope.getClass();
                    // Same skip rule as the save slot: bit 4 set, bit 0 clear and the composer
                    // skipping.
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        // The time row fills its box with padding 16 and lays out children from
                        // the start, centred vertically.
                        Modifier padding = Modifiers.padding(Sizes.FILL, 16.0F);
                        MeasurePolicy rememberMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.Start, Alignment.Companion.getCenterVertically(), composer, 54);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, padding);
                        ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodes.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rememberMeasurePolicy);
                        ComposeNodes.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, currentCompositionLocalScope);
                        Integer valueOf = hashCode;
                        ComposeNodes.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, valueOf);
                        ComposeNodes.commitKeyHash(composer);
                        ComposeNodes.set(ComposeUiNode.Companion.getSetModifier(), composer, materializeModifier);
                        // Caption in colorSwatch25, followed by the time in colorSwatch21.
                        Texts.text(StringResources_androidKt.stringResource(R.string.alarm_time, composer, 0), null, ColorPalette.colorSwatch25, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262138);
                        // Two zero-padded fields: hourOfDay 7 and minute 5 give 07:05, and
                        // hourOfDay 23 and minute 0 give 23:00.
                        Texts.text(String.format("%02d:%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(((AlarmState) state.getValue()).hourOfDay),
                                Integer.valueOf(((AlarmState) state.getValue()).minute)}, 2)), null, ColorPalette.colorSwatch21, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262138);
                        // Ends the single row node, matching its one startReusableNode.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    BoxScope boxScope = (BoxScope) object;
                    Composer composer = (Composer) object2;
                    int intValue = (Integer) object3;
                    boxScope.getClass();
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        // Same padded fill as the time row.
                        Modifier padding = Modifiers.padding(Sizes.FILL, 16.0F);
                        Arrangement.Horizontal arrangement = Arrangements.Start;
                        Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rememberMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, padding);
                        ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // Setters are kept in locals so the inner row below can reuse them.
                        Function2 measurePolicySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
                        ComposeNodes.set(measurePolicySetter, composer, rememberMeasurePolicy);
                        Function2 localMapSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        ComposeNodes.set(localMapSetter, composer, currentCompositionLocalScope);
                        Integer valueOf = hashCode;
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        ComposeNodes.set(keyHashSetter, composer, valueOf);
                        ComposeNodes.commitKeyHash(composer);
                        Function2 modifierSetter = ComposeUiNode.Companion.getSetModifier();
                        ComposeNodes.set(modifierSetter, composer, materializeModifier);
                        // Station caption, in the same colour as the time caption.
                        Texts.text(StringResources_androidKt.stringResource(R.string.alarm_station, composer, 0), null, ColorPalette.colorSwatch25, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262138);
                        // The inner row keeps the outer vertical alignment but centres
                        // horizontally, with no modifier beyond the bare companion.
                        MeasurePolicy rememberMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangements.Center, alignment, composer, 48);
                        int hashCode2 = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        // Nested node: it opens inside the outer row, so it must be ended first.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodes.set(measurePolicySetter, composer, rememberMeasurePolicy2);
                        ComposeNodes.set(localMapSetter, composer, currentCompositionLocalScope2);
                        // The inner row reuses the outer setter functions with its own policy,
                        // locals, key hash and modifier.
                        ComposeNodes.set(keyHashSetter, composer, hashCode2);
                        ComposeNodes.set(modifierSetter, composer, materializeModifier2);
                        // When no station is selected, the name stays null.
                        RadioStation selectedStation = ((AlarmState) state.getValue()).selectedStation;
                        String stationName;
                        if (selectedStation != null) {
                            stationName = selectedStation.getName();
                        } else {
                            stationName = null;
                        }
                        // A selected station shows its name; with none, the alarm_select_station
                        // prompt is shown. Each case opens its own group key.
                        if (stationName == null) {
                            composer.startReplaceableGroup(1645237439);
                            stationName = StringResources_androidKt.stringResource(R.string.alarm_select_station, composer, 0);
                        } else {
                            composer.startReplaceableGroup(1645236416);
                        }
                        composer.endReplaceableGroup();
                        // One colour for the name and the arrow, so both match.
                        long j3 = ColorPalette.colorSwatch21;
                        Texts.text(stationName, null, j3, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        // Auto-mirrored forward arrow, which flips in right-to-left layouts; it
                        // has a null content description.
                        Icons.icon(ArrowForwardKt.getArrowForward(androidx.compose.material.icons.Icons.AutoMirrored.Filled.INSTANCE), null, null, j3, composer, 48, 4);
                        // The first endNode closes the inner row and the second closes the outer
                        // one, matching the two startReusableNode calls.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
