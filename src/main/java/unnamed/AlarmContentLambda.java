package unnamed;

import com.galnevia.R;

import java.util.Arrays;

/**
 * One composable body serves three slots, chosen by kind: 0 draws the save button content, 1 the
 * alarm time row, and any other value the station row. For kind 0 the state is read as
 * EditorState, otherwise as AlarmState, so pairing a kind with the other state type fails with
 * ClassCastException.
 */
public final class AlarmContentLambda implements SuspendFunction3 {
    public final byte kind;
    public final FileSource state;

    public AlarmContentLambda(FileSource state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        byte kind = this.kind;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = Score.NODE_FACTORY;
        boolean z = false;
        FileSource state = this.state;
        switch (kind) {
            case 0:
                {
                    RowScope rowScope = (RowScope) object;
                    Composer composer = (Composer) object2;
                    int intValue = (Integer) object3;
                    // getClass() serves as a null check, so a null scope throws before anything is
                    // emitted.
                    rowScope.getClass();
                    // The body runs only when the low bit of the change flags is set or the masked
                    // flags differ from 16. Otherwise it skips to the group end and keeps the
                    // previous output.
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        // While saving, a spinner is shown beside a label; otherwise only the save
                        // text appears. Each branch opens its own replaceable group so that
                        // switching between them replaces the slot contents.
                        if (((EditorState) state.getValue()).inProgress) {
                            composer.startReplaceableGroup(-1419885687);
                            FillModifier fill = Sizes.FILL;
                            MeasurePolicy rememberMeasurePolicy = LayoutHelpers.rememberMeasurePolicy(Arrangements.SpaceBetween, FeedbackUtils.contentAlignment, composer, 54);
                            int hashCode = Long.hashCode(composer.compositeKeyHash);
                            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                            Modifier materializeModifier = ModifierHelpers.materialize(composer, fill);
                            ComposeUiNode.CONSTRUCTOR.getClass();
                            // Node setup keeps this order: start the reusable node, create it when
                            // inserting or reuse the existing one, then apply the measure policy,
                            // locals, key hash and modifier. The setters need that node as their
                            // target.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodes.set(FeedbackUtils.setMeasurePolicy, composer, rememberMeasurePolicy);
                            ComposeNodes.set(FeedbackUtils.setCompositionLocalMap, composer, currentCompositionLocalScope);
                            Integer valueOf = hashCode;
                            ComposeNodes.set(FeedbackUtils.setCompositeKeyHash, composer, valueOf);
                            ComposeNodes.commitKeyHash(composer);
                            ComposeNodes.set(FeedbackUtils.setModifier, composer, materializeModifier);
                            ProgressIndicators.circular(Sizes.size(modifierCompanion, 20.0F), ((ColorScheme) composer.consume(CompositionLocals.LOCAL_COLOR_SCHEME)).onPrimary, 2.0F, 0L, 0, 0.0F, composer, 390, 56);
                            Spacers.spacer(composer, Sizes.width(modifierCompanion, 8.0F));
                            Number progressLabel = ((EditorState) state.getValue()).progressLabel;
                            String label;
                            // Both branches open and close a group, even when nothing is read, so
                            // the group structure is the same with or without a progress label.
                            if (progressLabel == null) {
                                composer.startReplaceableGroup(1790599236);
                                composer.end(false);
                                label = null;
                            } else {
                                composer.startReplaceableGroup(1790599237);
                                label = StringResources.stringResource(progressLabel.intValue(), composer);
                                composer.end(false);
                            }
                            // With no progress label this falls back to the save string. The group
                            // is closed after the branch on both paths.
                            if (label == null) {
                                composer.startReplaceableGroup(-634972896);
                                label = StringResources.stringResource(R.string.save, composer);
                            } else {
                                composer.startReplaceableGroup(-634976058);
                            }
                            composer.end(false);
                            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                            // end(true) closes the row node started above, then end(false) closes
                            // the replaceable group opened for the in-progress branch. Swapping
                            // them breaks the pairing.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceableGroup(-1418716739);
                            Texts.text(StringResources.stringResource(R.string.save, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    0, 0, 262142);
                            composer.end(false);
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
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                        Modifier padding = Modifiers.padding(Sizes.FILL, 16.0F);
                        MeasurePolicy rememberMeasurePolicy = LayoutHelpers.rememberMeasurePolicy(Arrangements.Start, FeedbackUtils.contentAlignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                        Modifier materializeModifier = ModifierHelpers.materialize(composer, padding);
                        ComposeUiNode.CONSTRUCTOR.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodes.set(FeedbackUtils.setMeasurePolicy, composer, rememberMeasurePolicy);
                        ComposeNodes.set(FeedbackUtils.setCompositionLocalMap, composer, currentCompositionLocalScope);
                        Integer valueOf = hashCode;
                        ComposeNodes.set(FeedbackUtils.setCompositeKeyHash, composer, valueOf);
                        ComposeNodes.commitKeyHash(composer);
                        ComposeNodes.set(FeedbackUtils.setModifier, composer, materializeModifier);
                        Texts.text(StringResources.stringResource(R.string.alarm_time, composer), null, ColorPalette.colorSwatch25, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 262138);
                        // The hour and minute are zero-padded to two digits each, so hour 7 and
                        // minute 5 give "07:05".
                        Texts.text(String.format("%02d:%02d",
                                Arrays.copyOf(new Object[]{Integer.valueOf(((AlarmState) state.getValue()).hourOfDay),
                                Integer.valueOf(((AlarmState) state.getValue()).minute)}, 2)), null, ColorPalette.colorSwatch21, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 0, 0, 262138);
                        // Closes the row node started for the time row.
                        composer.end(true);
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
                    if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier padding = Modifiers.padding(Sizes.FILL, 16.0F);
                        Arrangement arrangement = Arrangements.Start;
                        Alignment alignment = FeedbackUtils.contentAlignment;
                        MeasurePolicy rememberMeasurePolicy = LayoutHelpers.rememberMeasurePolicy(arrangement, alignment, composer, 54);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
                        Modifier materializeModifier = ModifierHelpers.materialize(composer, padding);
                        ComposeUiNode.CONSTRUCTOR.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter measurePolicySetter = FeedbackUtils.setMeasurePolicy;
                        ComposeNodes.set(measurePolicySetter, composer, rememberMeasurePolicy);
                        NodeSetter localMapSetter = FeedbackUtils.setCompositionLocalMap;
                        ComposeNodes.set(localMapSetter, composer, currentCompositionLocalScope);
                        Integer valueOf = hashCode;
                        NodeSetter keyHashSetter = FeedbackUtils.setCompositeKeyHash;
                        ComposeNodes.set(keyHashSetter, composer, valueOf);
                        ComposeNodes.commitKeyHash(composer);
                        NodeSetter modifierSetter = FeedbackUtils.setModifier;
                        ComposeNodes.set(modifierSetter, composer, materializeModifier);
                        Texts.text(StringResources.stringResource(R.string.alarm_station, composer), null, ColorPalette.colorSwatch25, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262138);
                        // A nested row centers the station name and the arrow, reusing the setters
                        // captured for the outer row.
                        MeasurePolicy rememberMeasurePolicy2 = LayoutHelpers.rememberMeasurePolicy(Arrangements.Center, alignment, composer, 48);
                        int hashCode2 = Long.hashCode(composer.compositeKeyHash);
                        CompositionLocalMap currentCompositionLocalScope2 = composer.currentCompositionLocalScope();
                        Modifier materializeModifier2 = ModifierHelpers.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodes.set(measurePolicySetter, composer, rememberMeasurePolicy2);
                        ComposeNodes.set(localMapSetter, composer, currentCompositionLocalScope2);
                        // This is the same key-hash step as for the outer node, done through a
                        // helper.
                        CodeHelpers.setCompositeKeyHash(hashCode2, composer, keyHashSetter, composer);
                        ComposeNodes.set(modifierSetter, composer, materializeModifier2);
                        // A null station or a null name both fall back to the select-station
                        // prompt.
                        SongRecord selectedStation = ((AlarmState) state.getValue()).selectedStation;
                        String stationName;
                        if (selectedStation != null) {
                            stationName = selectedStation.name;
                        } else {
                            stationName = null;
                        }
                        if (stationName == null) {
                            composer.startReplaceableGroup(1645237439);
                            stationName = StringResources.stringResource(R.string.alarm_select_station, composer);
                        } else {
                            composer.startReplaceableGroup(1645236416);
                        }
                        composer.end(false);
                        // The name and the arrow icon share this color.
                        long j3 = ColorPalette.colorSwatch21;
                        Texts.text(stationName, null, j3, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        Icons.icon(Vectors.ArrowForward(), null, null, j3, composer, 48, 4);
                        // The first end(true) closes the inner row and the second closes the outer
                        // one, matching the two startReusableNode calls.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
