/*
 * Draws a station player screen with Compose. PlayerScreen puts a top bar lambda and a body lambda
 * into ld3.a. PlayerContent reads a PlayerUiState and picks a side-by-side layout in landscape or
 * a stacked one otherwise; both layouts end in PlayerControls, which stacks an optional
 * TimeshiftSlider, PlayPauseButton and a ControlsRow of chips. Values that must outlive one pass,
 * such as dialog flags, the slider drag position and handler objects, sit in remembered slots that
 * are read back by position. User actions reach the PlayerController through handler and lambda
 * objects built around it, such as SeekOrRewind, GoLive, RewindBySeconds and SeekOnDragEnd.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.galnevia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import unnamed.composelambda.MutableValue;
import unnamed.composelambda.UiComposer;

/**
 * Player screen building blocks, all written to one pattern. Each parameter gets its own bit group
 * in dirty. The group takes the higher value (4, 32, 256, ...) when the composer check on that
 * parameter returns true, and the lower value otherwise, unless the caller already filled that
 * group in changed. The body runs unless bit 0 is clear, every checked group holds its lower
 * value and the composer is skipping; composer.skipToGroupEnd is called otherwise. Each function
 * ends by handing a new object that holds all its arguments to scope.updateScope, but only when
 * composer.endRestartGroup() returns non-null.
 */
public abstract class PlayerControlsKt {
    /**
     * Clip lengths in minutes offered by ClipButton. The list is built once in the static block
     * and is only read here. ClipButton filters it without sorting, so the order 1, 5, 10, 30
     * carries through to the dialog.
     */
    public static final List<Integer> presetMinutes;

    static {
        // listOf keeps the array order. ClipButton multiplies each value by 60000, so 30 needs
        // 1800000 ms of buffered audio before it is offered.
        presetMinutes = CollectionsKt.listOf(new Integer[]{1, 5, 10, 30});
    }

    /**
     * Chip that opens a clip-length dialog. The chip is disabled while saving is true. The dialog
     * hands the filtered durations, controller, context, station name and both state holders to
     * ClipDialogOrPlayerScreenRestart.
     */
    public static final void ClipButton(String stationName, long bufferedMs, PlayerController controller, Context context, Composer composer, int changed) {
        // The group key is fixed for this call site. startRestartGroup must be paired with the
        // endRestartGroup below on both the running and the skipping path, or the slot table falls
        // out of step.
        composer.startRestartGroup(2004913407);
        // The groups are stationName at 0xe, bufferedMs at 0x70, controller at 0x380 and context
        // at 0x1c00. All four checks run even when changed already carries a value, and their
        // results are OR-ed over it. With nothing changed the checks add 2, 16, 128 and 1024,
        // which sum to 1170.
        int dirty = changed | (composer.changed(stationName) ? 4 : 2) | (composer.changed(bufferedMs) ? 32 : 16) | (composer.changed(controller) ? 256 : 128) | (composer.changedInstance(context) ? 2048 : 1024);
        // 0x493 is 1171: bit 0 plus the lower bit of each of the four groups. 1170 is those lower
        // bits without bit 0. A group holding its higher value (4, 32, 256 or 2048) leaves its
        // lower bit clear under this mask, so the body runs.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            Object dialogSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The holder is created only when the slot reads back as Composer.Companion.getEmpty(), so later passes reuse
            // the same holder and keep its value.
            if (dialogSlot == empty) {
                dialogSlot = ed3.j(Boolean.FALSE);
                composer.updateRememberedValue(dialogSlot);
            }
            MutableState showDialog = (MutableState) dialogSlot;
            // Remembered slots are read back by position, so the dialog flag, the saving flag and
            // the open handler must keep this order. Swapping two rememberedValue calls would hand
            // one slot's object to the other's cast on the next pass.
            Object savingSlot = composer.rememberedValue();
            if (savingSlot == empty) {
                savingSlot = ed3.j(Boolean.FALSE);
                composer.updateRememberedValue(savingSlot);
            }
            MutableState saving = (MutableState) savingSlot;
            ImageVector icon = ff3.g();
            String label = StringResources_androidKt.stringResource(R.string.clip_short, composer, 0);
            // saving is only read here. The holder itself goes to ClipDialogOrPlayerScreenRestart,
            // so whatever that lambda writes into it disables or re-enables the chip on the next
            // pass.
            boolean enabled = !(Boolean) saving.getValue();
            Object openSlot = composer.rememberedValue();
            if (openSlot == empty) {
                // SetDialogShown gets the holder, not its current value, so the handler built on
                // the first pass stays usable and is never rebuilt. The byte argument picks the
                // SetDialogShown variant: 22 here and 23 for the dismiss slot.
                openSlot = new SetDialogShown(showDialog, (byte) 22);
                composer.updateRememberedValue(openSlot);
            }
            // 3456 is 0xd80: both bits of the active group (0x180) and of the onClick group
            // (0xc00) are set. ControlChip therefore does not check active and counts onClick as
            // settled. Defaults 16 lacks 0x20, so the computed enabled value is used as passed.
            ControlChip(icon, label, false, (Function0) openSlot, null, enabled, composer, 3456, 16);
            // Reading the holder's value during composition subscribes this restart group to it.
            // Setting the flag therefore reruns ClipButton, which then enters the dialog branch.
            if ((Boolean) showDialog.getValue()) {
                // Each branch opens a replace group with its own key. When the flag turns false,
                // the dialog's slots are dropped instead of being matched against the empty
                // branch.
                composer.startReplaceGroup(-1734295880);
                ArrayList durations = new ArrayList<>();
                // Worked example: with bufferedMs 700000 the loop keeps 1, 5 and 10 (60000, 300000
                // and 600000 ms) and drops 30 (1800000). With bufferedMs under 60000 the list
                // comes out empty, but the dialog still opens and receives it.
                Iterator iterator = presetMinutes.iterator();
                while (iterator.hasNext()) {
                    Object minutes = iterator.next();
                    // only clip lengths that fit into the buffered audio are offered
                    if (((Number) minutes).intValue() * 60000L <= bufferedMs) {
                        durations.add(minutes);
                    }
                }
                long containerColor = ColorPalette.colorSwatch22;
                long contentColor = ColorPalette.colorSwatch25;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new SetDialogShown(showDialog, (byte) 23);
                    composer.updateRememberedValue(dismissSlot);
                }
                // A new durations list is built on every run while the dialog is shown, so the
                // content lambda always receives the filter for the current bufferedMs. The
                // dismiss handler is remembered once, like the opener, and the cancel button
                // lambda gets the same showDialog holder.
                wk1.a((Function0) dismissSlot, ComposableLambdaKt.rememberComposableLambda(1719529612, true, new DialogCancelButton(showDialog, (byte) 6), composer, 54), null, null, et.s,
                        ComposableLambdaKt.rememberComposableLambda(1893649297, true, new ClipDialogOrPlayerScreenRestart(durations, controller, context, stationName, showDialog, saving), composer, 54), null, containerColor, 0L, contentColor, contentColor, null, composer,
                        1769526, 12956);
                composer.endReplaceGroup();
            } else {
                // The empty replace group keeps both branches at the same group depth, so
                // switching branches replaces one group rather than shifting later slots.
                composer.startReplaceGroup(-1731486877);
                composer.endReplaceGroup();
            }
        } else {
            // On a skip the composer keeps the nodes and slots from the last run. Nothing inside
            // the body executes, including the rememberedValue reads.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object gets the caller's changed value, not dirty. A rerun therefore
            // starts from the caller's flags and repeats every composer check against the stored
            // values.
            scope.updateScope(new ClipButtonRestart(stationName, bufferedMs, controller, context, changed));
        }
    }

    /**
     * Text that copies copyText on click: CopyToClipboard gets the clipboard, copyText, context and
     * copiedMessage, and copyLabel goes to cr1.o together with the modifier. Bit 0x40 of defaults
     * replaces modifier with Modifier.Companion, and bit 0x200 forces marquee to false. With marquee on,
     * overflow 1 is used and the modifier is chained with SizeModifiers.fillWidth and wrapped by et.i; otherwise
     * overflow is 2.
     */
    public static final void CopyableText(String text, String copyText, String copiedMessage, String copyLabel, TextStyle style, long color, Modifier modifier, int maxLines, v64 textAlign,
            boolean marquee, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1495807639);
        // The text check runs on every call and is OR-ed over changed. copyText is checked only
        // when the caller left its 0x30 bits empty.
        int dirtyText = changed | (composer.changed(text) ? 4 : 2);
        // The other groups are copiedMessage 0x380, copyLabel 0x1c00, style 0xe000, color 0x70000,
        // modifier 0x380000, textAlign 0xe000000 and marquee 0x70000000. maxLines (0x1c00000) is
        // never compared here, so callers fill its group themselves; for example, 12582912 from
        // PlayerContent is 0xc00000.
        int dirty = ((changed & 0x30) == 0 ? dirtyText | (composer.changed(copyText) ? 32 : 16) : dirtyText) | (composer.changed(copiedMessage) ? 256 : 128) | (composer.changed(copyLabel) ? 2048 : 1024)
                | (composer.changed(style) ? 16384 : 8192) | (composer.changed(color) ? 131072 : 65536);
        int modifierDefault = defaults & 0x40;
        int dirtyWithModifier;
        Modifier actualModifier;
        // With 0x40 set the passed modifier is not checked, and its group is marked 0x180000. A
        // null modifier is replaced by Modifier.Companion only under this bit, which is why PlayerContent
        // passes null together with defaults 576 (0x40 | 0x200).
        if (modifierDefault != 0) {
            dirtyWithModifier = dirty | 0x180000;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirtyWithModifier = dirty | (composer.changed(modifier) ? 1048576 : 524288);
        }
        // composer.changed compares with equals. A new v64(3) built by the caller on each run
        // counts as unchanged only if v64 equality holds for equal arguments.
        int dirtyAll = dirtyWithModifier | (composer.changed(textAlign) ? 67108864 : 33554432);
        int marqueeDefault = defaults & 0x200;
        if (marqueeDefault != 0) {
            // With 0x200 set, both marquee bits are filled without a check, marking the group
            // settled. The value itself is forced to false only inside the running branch.
            dirtyAll |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            // When the caller has already filled 0x30000000, as TrackTitle does, marquee is taken
            // as settled and never compared.
            dirtyAll |= composer.changed(marquee) ? 536870912 : 268435456;
        }
        // 0x12492493 is bit 0 plus the lower bit of all ten groups. 306783378 is 0x12492492, the
        // same bits without bit 0.
        if ((dirtyAll & 0x12492493) != 306783378 || !composer.getSkipping()) {
            if (modifierDefault != 0) {
                // The substitutions happen only when the body runs; on a skip, actualModifier
                // still holds the passed value. Either value goes into the restart object together
                // with the unchanged defaults, so a rerun applies the same substitution again.
                actualModifier = Modifier.Companion;
            }
            if (marqueeDefault != 0) {
                marquee = false;
            }
            // Clipboard and context come from composition locals rather than parameters. A
            // different instance of either rebuilds onCopy below.
            ClipboardManager clipboard = (ClipboardManager) composer.consume(CompositionLocalsKt.getLocalClipboardManager());
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The interaction source is created once and kept in its slot, so cr1.o receives the
            // same instance on every run.
            Object interactionSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (interactionSlot == empty) {
                interactionSlot = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(interactionSlot);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) interactionSlot;
            int overflow = marquee ? 1 : 2;
            Modifier textModifier;
            if (marquee) {
                textModifier = et.i(actualModifier.then(SizeModifiers.fillWidth));
            } else {
                textModifier = actualModifier;
            }
            // onCopy is rebuilt when composer.changedInstance returns true for clipboard or context, when the
            // copyText group equals 32, or when the copiedMessage group equals 256. A change to
            // copyLabel alone keeps the stored handler.
            boolean copyChanged = composer.changedInstance(clipboard) | (dirtyAll & 0x70) == 32 | composer.changedInstance(context) | (dirtyAll & 0x380) == 256;
            Object copySlot = composer.rememberedValue();
            if (copyChanged || copySlot == empty) {
                // CopyToClipboard is given copyText and copiedMessage at construction. It must
                // therefore be rebuilt whenever either group holds its higher value, or the
                // handler would copy or announce stale strings.
                copySlot = new CopyToClipboard(clipboard, copyText, context, copiedMessage, (byte) 7);
                composer.updateRememberedValue(copySlot);
            }
            Function0 onCopy = (Function0) copySlot;
            Object clickSlot = composer.rememberedValue();
            if (clickSlot == empty) {
                // IgnoreClick takes no inputs, so one instance built on the first run serves every
                // later run. It is the last handler given to cr1.o.
                clickSlot = new IgnoreClick((byte) 26);
                composer.updateRememberedValue(clickSlot);
            }
            // The flag words move groups into Texts.text positions. For example, color bits at 0x70000
            // shift right 9 into 0x380, textAlign bits at 0xe000000 shift right 24 into 0xe, and
            // style bits at 0xe000 shift left 9 into 0x1c00000.
            Texts.text(text, cr1.o(textModifier, interactionSource, copyLabel, onCopy, (Function0) clickSlot), color, 0L, null, 0L, textAlign, 0L, overflow, false, maxLines, 0, style, composer,
                    dirtyAll & 0xe | dirtyAll >> 9 & 0x380, dirtyAll >> 24 & 0xe | 0x6000 | dirtyAll << 9 & 0x1c00000, 109560);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CopyableTextRestart(text, copyText, copiedMessage, copyLabel, style, color, actualModifier, maxLines, textAlign, marquee, changed, defaults));
        }
    }

    /**
     * Chip with an icon and a label. When active, content uses ColorPalette.colorSwatch21 and the background uses ColorPalette.colorSwatch21
     * at 0.16 alpha; when inactive they are ColorPalette.colorSwatch27 and ColorPalette.colorSwatch23. A disabled chip draws its content at
     * 0.4 alpha. Bit 0x20 of defaults forces enabled to true.
     */
    public static final void ControlChip(ImageVector icon, String label, boolean active, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(2036256822);
        // icon and label are always checked. active is checked only when the caller left 0x180
        // empty: SleepTimerButton (3072) leaves it empty, while ClipButton (3456) fills it.
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(label) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(active) ? 256 : 128;
        }
        // 0x6000 fills the modifier group without a check.
        int dirtyWithModifier = dirty | 0x6000;
        int enabledDefault = defaults & 0x20;
        int dirtyAll;
        if (enabledDefault != 0) {
            // 0x36000 covers the modifier group and the enabled group (0x30000) at once. With 0x20
            // in defaults, enabled is therefore neither compared nor used as passed.
            dirtyAll = dirty | 0x36000;
        } else {
            dirtyAll = dirtyWithModifier | (composer.changed(enabled) ? 131072 : 65536);
        }
        Modifier actualModifier;
        // There are six groups. 0x12493 is bit 0 plus their lower bits, and 74898 is 0x12492.
        if ((0x12493 & dirtyAll) != 74898 || !composer.getSkipping()) {
            if (enabledDefault != 0) {
                enabled = true;
            }
            // Worked example: active and disabled gives k60.b(0.4, colorSwatch21); inactive and
            // enabled gives k60.b(1.0, colorSwatch27). SleepTimerButton forces enabled through
            // defaults 48, so its chip always takes the 1.0 case.
            long contentColor = k60.b(enabled ? 1.0F : 0.4F, active ? ColorPalette.colorSwatch21 : ColorPalette.colorSwatch27);
            Shape pillShape = tg3.a();
            Modifier.Companion emptyModifier = Modifier.Companion;
            // UiFunctions.clip comes first, so the background and border that follow are shaped by
            // pillShape. The same tg3.a() shape goes to ow.g with width 1 and colorSwatch24. cr1.m
            // receives enabled and onClick, and the 16 by 10 padding is added last, after cr1.m in
            // the chain.
            Modifier chipModifier = CommonUtils.padding(cr1.m(ow.g(hs.p(UiFunctions.clip(emptyModifier, pillShape), active ? k60.b(0.16F, ColorPalette.colorSwatch21) : ColorPalette.colorSwatch23, RectangleShapeKt.getRectangleShape()), 1.0F, ColorPalette.colorSwatch24, tg3.a()),
                    enabled, null, onClick, 14), 16.0F, 10.0F);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            // The row places the icon and label 6 apart, vertically centered.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0F, null), verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
            composer.startReusableNode();
            // Every layout here uses the same child-node sequence: startReusableNode, then
            // createNode(the layout node's constructor) when inserting or useNode otherwise, then policy, local map, key hash, the commit and
            // modifier. Each such node is closed by a later composer.endNode(), inner nodes first.
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The 16 icon takes the icon group through dirtyAll & 0xe. 0x1b0 fills the remaining
            // groups of Icons.icon as settled.
            Icons.icon(icon, null, SizeModifiers.size(emptyModifier, 16.0F), contentColor, composer, dirtyAll & 0xe | 0x1b0, 0);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            // dirtyAll >> 3 & 0xe moves the label group (0x70) into the first group of Texts.text:
            // a changed label (32) becomes 4 and an unchanged one (16) becomes 2. The weight is
            // bold only while active.
            Texts.text(label, null, contentColor, 0L, active ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal(), 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirtyAll >> 3 & 0xe, 0, 131002);
            composer.endNode();
            // actualModifier is Modifier.Companion after a run and the passed value after a skip.
            // The restart object receives whichever applies.
            actualModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ControlChipRestart(icon, label, active, onClick, actualModifier, enabled, changed, defaults));
        }
    }

    /**
     * Header used by the stacked layout. A bitmap from BitmapLoader.rememberBitmap(artworkUrl) is drawn in a 132 box
     * clipped by tg3.b(28). Without a bitmap a text is drawn at 80 sp instead. A live badge
     * sits inset by 14, and a 64-high fade runs along the bottom.
     */
    public static final void ArtworkHeader(String artworkUrl, boolean live, Composer composer, int changed) {
        // labelText starts as artworkUrl and is cleared below when the value must not be shown as
        // text. artworkUrl itself stays intact for the bitmap lookup and the restart object.
        String labelText = artworkUrl;
        composer.startRestartGroup(1742175459);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(artworkUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // placeholder holds a fixed default string that the text branch shows when nothing else
        // qualifies. It is checked in group 0x30 as if it were a second parameter.
        String placeholder = "\ud83d\udcfb";
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed("\ud83d\udcfb") ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // live is the third group (0x180). PlayerContent fills only the first group, with its
            // artworkUrl bits, and leaves the other two for this function to check.
            dirty |= composer.changed(live) ? 256 : 128;
        }
        // There are three groups. 0x93 is bit 0 plus the lower bits 0x2, 0x10 and 0x80, and 146 is
        // 0x92.
        if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
            // The bitmap is looked up on every run. A null result selects the text branch below.
            Bitmap bitmap = BitmapLoader.rememberBitmap(artworkUrl, composer);
            Modifier fillWidth = SizeModifiers.fillWidth;
            // bu3.d with 220 is the same call that sizes the fade strip at 64. The header spans
            // the full width through SizeModifiers.fillWidth.
            Modifier headerModifier = bu3.d(fillWidth, 220.0F);
            k60[] gradient = new k60[3];
            long topColor = ColorPalette.colorSwatch30;
            gradient[0] = new k60(topColor);
            long middleColor = ColorPalette.colorSwatch29;
            gradient[1] = new k60(middleColor);
            long bottomColor = ColorPalette.colorSwatch28;
            gradient[2] = new k60(bottomColor);
            List gradientColors = CollectionsKt.listOf(gradient);
            // The three gradient stops run from colorSwatch30 through colorSwatch29 to
            // colorSwatch28 and go to t83 with fixed arguments. e5.o applies the result to the
            // whole header modifier.
            Modifier backgroundModifier = e5.o(headerModifier, new t83(gradientColors, 9205357640488583168L, Float.POSITIVE_INFINITY), null, 6);
            // The box centers its children, so the 132 image or the text sits in the middle of the
            // header. The badge and the fade override this with their own align calls.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, composer, boxedHash);
            Updater.commit(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            // BoxScopeInstance supplies align for the badge and the fade; without it, both would
            // follow the box's center alignment.
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier.Companion emptyModifier = Modifier.Companion;
            if (bitmap != null) {
                composer.startReplaceGroup(-91643095);
                ImageSupport.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, UiFunctions.clip(SizeModifiers.size(emptyModifier, 132.0F), tg3.b(28.0F)), composer, 24624);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-91370574);
                if (artworkUrl != null) {
                    // a value starting with "/" is not shown as text
                    if (StringsKt.startsWith(artworkUrl, "/", false)) {
                        labelText = null;
                    }
                    // Worked example: with no bitmap, artworkUrl "Radio One" is shown as that text
                    // at 80 sp. "/cache/a.png" clears labelText and shows the placeholder. null
                    // skips both checks and also shows the placeholder.
                    if (labelText != null) {
                        placeholder = labelText;
                    }
                }
                Texts.text(placeholder, null, 0L, TextUnitKt.getSp(80), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262126);
                composer.endReplaceGroup();
            }
            if (live) {
                composer.startReplaceGroup(-91168640);
                // The badge is aligned to the top end, inset by 14, clipped to tg3.a() and given a
                // k60.b(0.35F, k60.b) background, then padded 8 by 4. The padding therefore lies
                // inside the tinted shape.
                Modifier badgeModifier = CommonUtils.padding(hs.p(UiFunctions.clip(Modifiers.padding(boxScope.align(emptyModifier, Alignment.Companion.getTopEnd()), 14.0F), tg3.a()), k60.b(0.35F, k60.b), RectangleShapeKt.getRectangleShape()), 8.0F,
                        4.0F);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int badgeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, badgePolicy);
                Updater.set(setLocalMap, composer, badgeLocalMap);
                // The nested node passes its key hash through Support.updateKeyHash with the
                // setter taken from the outer node, where the outer box used Updater.set and
                // commit.
                Support.updateKeyHash(badgeKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, badgeMaterialized);
                // Flag 6 fills LiveBadge's live group so it skips its own check. The badge appears
                // only in this live branch, so true is constant here.
                LiveBadge(true, null, composer, 6);
                // This endNode closes the badge box before the fade is added, so the fade becomes
                // a child of the header box and not of the badge.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-90744839);
                composer.endReplaceGroup();
            }
            // The fade runs from k60.f to bottomColor, the same ColorPalette.colorSwatch28 that ends the header
            // gradient.
            Modifier fadeModifier = bu3.d(boxScope.align(emptyModifier, Alignment.Companion.getBottomCenter()).then(fillWidth), 64.0F);
            k60[] fade = new k60[2];
            long transparent = k60.f;
            fade[0] = new k60(transparent);
            fade[1] = new k60(bottomColor);
            // The fade is the last child of the box, so it is placed after the image or text and
            // the badge. It spans the full width along the bottom edge.
            BoxKt.Box(e5.o(fadeModifier, y5.o(CollectionsKt.listOf(fade)), null, 6), composer, 0);
            // Closes the header box opened before the image branch. Every replace group in between
            // must already be closed.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ArtworkCard builds the same class with byte 1 instead of 0, and LiveBadge uses its
            // three-argument constructor.
            scope.updateScope(new ArtworkOrLiveBadgeRestart(artworkUrl, live, changed, (byte) 0));
        }
    }

    /**
     * Icon plus upper-cased live label, drawn in ColorPalette.colorSwatch21 when live and ColorPalette.colorSwatch27 when not.
     * TimeshiftSlider passes the real state, while both artwork badges always pass true.
     */
    public static final void LiveBadge(boolean live, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1554676010);
        // The modifier group is set to 0x30 without a check, so only live decides whether the
        // badge reruns. ArtworkHeader and ArtworkCard pass 6, and TimeshiftSlider passes its own
        // live group.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changed(live) ? 4 : 2) : changed) | 0x30;
        Modifier actualModifier;
        // There are two groups. 0x13 is bit 0 plus the lower bits 0x2 and 0x10, and 18 is 0x12.
        if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
            long color = live ? ColorPalette.colorSwatch21 : ColorPalette.colorSwatch27;
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(4.0F, null), verticalAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion emptyModifier = Modifier.Companion;
            // The row node is built on Modifier.Companion. After a run, actualModifier records
            // that same value for the restart object.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The 8 icon comes from e5.f0(). 432 is 0x1b0, the same settled groups as in
            // ControlChip, but without an icon group, so Icons.icon compares the icon itself.
            Icons.icon(e5.f0(), null, SizeModifiers.size(emptyModifier, 8.0F), color, composer, 432, 0);
            // Locale.ROOT makes the upper-casing independent of the device locale, so a letter
            // such as i is not mapped to a locale-specific capital.
            String text = StringResources_androidKt.stringResource(R.string.live, composer, 0).toUpperCase(Locale.ROOT);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            // The label is bold in both states; only the color follows live.
            Texts.text(text, null, color, 0L, FontWeight.Companion.getBold(), 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131002);
            composer.endNode();
            actualModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ArtworkOrLiveBadgeRestart(live, actualModifier, changed));
        }
    }

    /**
     * Builds the screen body for one station. It copies the PlayerUiState fields into locals,
     * keeps the sleep countdown in a remembered holder handed to an effect object, and lays out
     * artwork, the copyable name, an optional track title and PlayerControls. The layout is a row
     * when orientation is 2 and a column otherwise. Each branch must close exactly the nodes it
     * opens, because the outer column is closed after both.
     */
    public static final void PlayerContent(String stationName, String stationDetail, String artworkUrl, PlayerController controller, PlayerUiState state, Function0 onPlayPause, Modifier modifier,
            Composer composer, int changed) {
        String displayName = stationName;
        composer.startRestartGroup(-1509949626);
        // There are seven groups: stationName 0xe, stationDetail 0x70, artworkUrl 0x380,
        // controller 0x1c00, state 0xe000, onPlayPause 0x70000 and modifier 0x380000. Only
        // modifier is checked conditionally, when the caller left its group empty.
        int dirty = changed | (composer.changed(stationName) ? 4 : 2) | (composer.changed(stationDetail) ? 32 : 16) | (composer.changed(artworkUrl) ? 256 : 128) | (composer.changed(controller) ? 2048 : 1024)
                | (composer.changed(state) ? 16384 : 8192) | (composer.changedInstance(onPlayPause) ? 131072 : 65536);
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // 0x92493 is bit 0 plus the lower bits of the seven groups, and 599186 is 0x92492.
        if ((0x92493 & dirty) != 599186 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // A null name is replaced by the unknown_station string for display and copying. The
            // restart object still gets the null as received, so the fallback is resolved again on
            // each run.
            if (stationName == null) {
                composer.startReplaceGroup(637366094);
                displayName = StringResources_androidKt.stringResource(R.string.unknown_station, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(637365629);
                composer.endReplaceGroup();
            }
            // The fields are copied into locals once per run, and the layout below reads only
            // those locals.
            boolean active = state.active;
            PlaybackStatus playbackState = state.playbackState;
            String trackTitle = state.trackTitle;
            boolean timeshiftAvailable = state.timeshiftAvailable;
            boolean live = state.live;
            long bufferedMs = state.bufferedMs;
            long behindLiveMs = state.behindLiveMs;
            boolean clipEnabled = state.clipEnabled;
            Object remainingSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remainingSlot == empty) {
                // The holder starts at null. Its current value is handed to PlayerControls as
                // sleepRemainingMs on every run.
                remainingSlot = ed3.j(null);
                composer.updateRememberedValue(remainingSlot);
            }
            MutableState sleepRemaining = (MutableState) remainingSlot;
            Long sleepTimerEnd = state.sleepTimerEnd;
            // stateChanged is 1 only when the state group holds 16384, meaning
            // composer.changed(state) returned true in this run. The effect object is then rebuilt
            // around the new state and the same sleepRemaining holder.
            int stateChanged = (dirty & 0xe000) != 16384 ? 0 : 1;
            Object effectSlot = composer.rememberedValue();
            if (stateChanged != 0 || effectSlot == empty) {
                effectSlot = new MultiStepCoroutine(state, sleepRemaining, null, (byte) 25);
                composer.updateRememberedValue(effectSlot);
            }
            // yy.j receives the effect object together with sleepTimerEnd from the state.
            yy.j((Function2) effectSlot, composer, sleepTimerEnd);
            // Configuration.orientation equals 2 for landscape, which selects the side-by-side
            // branch. Any other value, including undefined, gives the stacked branch.
            int landscape = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2 ? 1 : 0;
            List unusedList = CollectionsKt.emptyList();
            TuplesKt.to(displayName, stationDetail == null ? "" : stationDetail);
            // Only the outermost column uses the caller's modifier; e5.D0 receives it with
            // e5.A0(composer) and true.
            Modifier scrollModifier = e5.D0(modifier, e5.A0(composer), true);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, composer, boxedHash);
            Updater.commit(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            if (landscape != 0) {
                composer.startReplaceGroup(1424862250);
                // In landscape the row goes through bu3.m with 760 and padding 24, and spaces its
                // two columns 24 apart.
                Modifier rowModifier = Modifiers.padding(bu3.m(Modifier.Companion, 760.0F), 24.0F);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(24.0F, null), Alignment.Companion.getCenterVertically(), composer, 48);
                int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, rowPolicy);
                Updater.set(setLocalMap, composer, rowLocalMap);
                Support.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, rowMaterialized);
                // The left column gets ih3.a(1.0F) and holds the artwork and name. The right one
                // gets ih3.a(1.2F) and holds the title and controls. Both space children 8 apart
                // and center them horizontally.
                Modifier leftWeight = ih3.a(1.0F);
                MeasurePolicy leftPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0F, null), horizontalAlignment, composer, 48);
                int leftKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap leftLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier leftMaterialized = ComposedModifierKt.materializeModifier(composer, leftWeight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, leftPolicy);
                Updater.set(setLocalMap, composer, leftLocalMap);
                Support.updateKeyHash(leftKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, leftMaterialized);
                // dirty >> 6 & 0xe moves the artworkUrl group (0x380) into ArtworkCard's first
                // group, so a changed URL (256) becomes 4. 0x180 settles the size group, which
                // only ever holds 148; the placeholder and live groups are left for ArtworkCard to
                // check. The badge shows only when the state is both active and live.
                ArtworkCard(artworkUrl, active && live, composer, dirty >> 6 & 0xe | 0x180);
                // defaults 576 sets 0x40 and 0x200, so the null modifier becomes Modifier.Companion and marquee
                // stays false.
                CopyableText(displayName, displayName, StringResources_androidKt.stringResource(R.string.station_name_copied, composer, 0), StringResources_androidKt.stringResource(R.string.copy_station_name, composer, 0),
                        ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleLarge(), ColorPalette.colorSwatch25, null, 2, new v64(3), false, composer, 12582912, 576);
                // Closes the left column before the right one is opened as its sibling in the row.
                composer.endNode();
                Modifier rightWeight = ih3.a(1.2F);
                MeasurePolicy rightPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(8.0F, null), horizontalAlignment, composer, 48);
                int rightKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap rightLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rightMaterialized = ComposedModifierKt.materializeModifier(composer, rightWeight);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, rightPolicy);
                Updater.set(setLocalMap, composer, rightLocalMap);
                Support.updateKeyHash(rightKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, rightMaterialized);
                // The title shows only while active and non-null. The two replace groups keep its
                // slots apart from the empty branch; the stacked branch repeats the same rule.
                if (active && trackTitle != null) {
                    composer.startReplaceGroup(1762961182);
                    TrackTitle(trackTitle, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1763049594);
                    composer.endReplaceGroup();
                }
                // First word: dirty >> 12 & 0x70 moves the onPlayPause group (0x70000) to 0x70, so
                // 131072 becomes 32, and 0x180 settles the constant button size. Second word:
                // dirty >> 9 & 0xe moves the controller group (0x1c00) to 0xe, so 2048 becomes 4,
                // and 0x180 settles compact. State and the other playback values are left for
                // PlayerControls to compare.
                PlayerControls(playbackState, onPlayPause, 60.0F, timeshiftAvailable, bufferedMs, behindLiveMs, live, clipEnabled, displayName, (Long) sleepRemaining.getValue(), controller,
                        context, false, composer, dirty >> 12 & 0x70 | 0x180, dirty >> 9 & 0xe | 0x180);
                composer.endNode();
                // The two endNode calls close the right column and then the row.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1427356045);
                // The stacked layout uses ArtworkHeader, whose third group is live rather than a
                // size. No 0x180 is added, so the header checks live itself.
                ArtworkHeader(artworkUrl, active && live, composer, dirty >> 6 & 0xe);
                // The info column passes the full-width modifier through bu3.m with 520, then
                // CommonUtils.padding with 24 and 0, then e5.u0 with 8 and 16. Its children sit 4
                // apart.
                Modifier infoModifier = e5.u0(CommonUtils.padding(bu3.m(SizeModifiers.fillWidth, 520.0F), 24.0F, 0.0F), 0.0F, 8.0F, 0.0F, 16.0F, 5);
                MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0F, null), horizontalAlignment, composer, 48);
                int infoKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap infoLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier infoMaterialized = ComposedModifierKt.materializeModifier(composer, infoModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, infoPolicy);
                Updater.set(setLocalMap, composer, infoLocalMap);
                Support.updateKeyHash(infoKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, infoMaterialized);
                String copiedMessage = StringResources_androidKt.stringResource(R.string.station_name_copied, composer, 0);
                String copyLabel = StringResources_androidKt.stringResource(R.string.copy_station_name, composer, 0);
                TextStyle nameStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
                long nameColor = ColorPalette.colorSwatch25;
                v64 centered = new v64(3);
                // Same call as in the landscape branch, except headlineMedium replaces titleLarge.
                // The flag word and defaults are identical.
                CopyableText(displayName, displayName, copiedMessage, copyLabel, nameStyle, nameColor, null, 2, centered, false, composer, 12582912, 576);
                if (active && trackTitle != null) {
                    composer.startReplaceGroup(2052745176);
                    TrackTitle(trackTitle, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2052825900);
                    composer.endReplaceGroup();
                }
                // Here compact is true, which adds the 4 spacers, and the button is 64 instead of
                // 60. The flag words are built the same way as in landscape.
                PlayerControls(playbackState, onPlayPause, 64.0F, timeshiftAvailable, bufferedMs, behindLiveMs, live, clipEnabled, displayName, (Long) sleepRemaining.getValue(), controller,
                        context, true, composer, dirty >> 12 & 0x70 | 0x180, dirty >> 9 & 0xe | 0x180);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column. It is reached from both branches, so each branch must close
            // every node it opened.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object receives the raw stationName and modifier, not displayName or the
            // scroll modifier.
            scope.updateScope(new PlayerContentRestart(stationName, stationDetail, artworkUrl, controller, state, onPlayPause, modifier, changed));
        }
    }

    /**
     * Round button whose diameter is size. The label is R.string.pause for PLAYING and
     * R.string.play for every other state, and PlaybackLabels.labelRes(state) supplies the state label. A glow 1.5
     * times size (64 gives 96) is drawn only while playing. The icon is size / 2.2, so 64 gives
     * about 29.1.
     */
    public static final void PlayPauseButton(PlaybackStatus state, Function0 onClick, float size, Composer composer, int changed) {
        composer.startRestartGroup(318676592);
        int dirty;
        if ((changed & 6) == 0) {
            // state is compared by ordinal, an int, so only a move to a different enum constant
            // counts as a change.
            dirty = (composer.changed(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        // There are three groups. 0x93 is bit 0 plus 0x2, 0x10 and 0x80, and 146 is 0x92.
        if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
            int playing;
            if (state == PlaybackStatus.PLAYING) {
                playing = 1;
            } else {
                playing = 0;
            }
            int actionRes;
            if (playing != 0) {
                // The replace group opened in either branch closes only after the shared
                // stringResource call, so that lookup's slots belong to the chosen branch.
                composer.startReplaceGroup(1305532750);
                actionRes = R.string.pause;
            } else {
                composer.startReplaceGroup(1305533901);
                actionRes = R.string.play;
            }
            String actionLabel = StringResources_androidKt.stringResource(actionRes, composer, 0);
            composer.endReplaceGroup();
            // Both the action label and the state label go only into PlayButtonSemantics; neither
            // is drawn as text.
            String stateLabel = StringResources_androidKt.stringResource(PlaybackLabels.labelRes(state), composer, 0);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy outerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, outerPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, composer, boxedHash);
            Updater.commit(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            Object empty = Composer.Companion.getEmpty();
            if (playing != 0) {
                composer.startReplaceGroup(-107006328);
                // The transition lives inside the playing group. It starts when the state becomes
                // PLAYING and is discarded with the group when the state changes. The scale moves
                // between 0.92 and 1.1 over a 2600 ms linear tween passed through yy.D.
                State glowScale = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("playGlow", composer, 0, 0), 0.92F, 1.1F, yy.D(AnimationSpecKt.tween(2600, 0, EasingKt.getLinearEasing()), 0L, 4),
                        "playGlowScale", composer, 29112, 0);
                // The outer box centers its children. While playing it holds the 1.5 × size glow,
                // and the button is centered over it; otherwise the box holds only the size-wide
                // circle.
                Modifier glowSize = SizeModifiers.size(emptyModifier, 1.5F * size);
                k60[] glow = new k60[2];
                long glowColor = k60.b(0.35F, ColorPalette.colorSwatch21);
                glow[0] = new k60(glowColor);
                long transparent = k60.f;
                glow[1] = new k60(transparent);
                List glowColors = CollectionsKt.listOf(glow);
                // The glow colors run from k60.b(0.35F, colorSwatch21) to k60.f. They are given to
                // t83 and then to e5.o with the tg3.a shape.
                Modifier glowModifier = e5.o(glowSize, new t83(glowColors, 9205357640488583168L, Float.POSITIVE_INFINITY), tg3.a, 4);
                // The check compares the State object, not its animated value. GlowScaleLayer is
                // therefore built once per transition and reused while the scale animates.
                boolean scaleChanged = composer.changed(glowScale);
                Object scaleSlot = composer.rememberedValue();
                if (scaleChanged || scaleSlot == empty) {
                    scaleSlot = new GlowScaleLayer(glowScale, (byte) 1);
                    composer.updateRememberedValue(scaleSlot);
                }
                BoxKt.Box(GraphicsLayerModifierKt.graphicsLayer(glowModifier, (Function1) scaleSlot), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-105987668);
                composer.endReplaceGroup();
            }
            Modifier circleModifier = UiFunctions.clip(SizeModifiers.size(emptyModifier, size), tg3.a);
            CompositionLocal colorScheme = ColorSchemeKt.getLocalColorScheme();
            // The circle is clipped with tg3.a and filled with the scheme's primary color. It then
            // goes with onClick to cr1.m with false and 15, where ControlChip passes enabled and
            // 14.
            Modifier clickModifier = cr1.m(hs.p(circleModifier, ColorSchemes.primary((ColorScheme) composer.consume(colorScheme)), RectangleShapeKt.getRectangleShape()), false, null, onClick, 15);
            // Both labels are compared, so a switch between PLAYING and another state rebuilds the
            // semantics object with the new pair.
            boolean labelsChanged = composer.changed(actionLabel) | composer.changed(stateLabel);
            Object semanticsSlot = composer.rememberedValue();
            if (labelsChanged || semanticsSlot == empty) {
                semanticsSlot = new PlayButtonSemantics(actionLabel, stateLabel, (byte) 0);
                composer.updateRememberedValue(semanticsSlot);
            }
            Modifier buttonModifier = SemanticsModifierKt.semantics(clickModifier, false, (Function1) semanticsSlot);
            MeasurePolicy innerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int innerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, innerPolicy);
            Updater.set(setLocalMap, composer, innerLocalMap);
            Support.updateKeyHash(innerKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, innerMaterialized);
            ImageVector icon;
            if (playing != 0) {
                // Each icon is assembled only on the first run that finds its static field null,
                // v72.F for pause and yw2.r0 for play. Later runs reuse the stored ImageVector.
                icon = v72.F;
                if (icon == null) {
                    ko1 builder = new ko1("Filled.Pause", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int ignoredValue = VectorKt.getDefaultFillType();
                    p34 fill = new p34(k60.b);
                    ui1 path = new ui1((byte) 1);
                    path.n(6.0F, 19.0F);
                    path.k(4.0F);
                    path.l(10.0F, 5.0F);
                    path.l(6.0F, 5.0F);
                    path.r(14.0F);
                    path.f();
                    path.n(14.0F, 5.0F);
                    path.r(14.0F);
                    path.k(4.0F);
                    path.l(18.0F, 5.0F);
                    path.k(-4.0F);
                    path.f();
                    ko1.a(builder, path.a, fill);
                    icon = builder.b();
                    v72.F = icon;
                }
            } else {
                icon = yw2.r0;
                if (icon == null) {
                    ko1 builder = new ko1("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int ignoredValue = VectorKt.getDefaultFillType();
                    p34 fill = new p34(k60.b);
                    ArrayList nodes = new ArrayList<>(32);
                    // The play shape is one triangle: from (8, 5) down 14 to (8, 19), then the
                    // relative line (11, -7) to (19, 12), then closed.
                    nodes.add(new PathNode.MoveTo(8.0F, 5.0F));
                    nodes.add(new PathNode.RelativeVerticalTo(14.0F));
                    nodes.add(new PathNode.RelativeLineTo(11.0F, -7.0F));
                    nodes.add(PathNode.Close.INSTANCE);
                    ko1.a(builder, nodes, fill);
                    icon = yw2.r0 = builder.b();
                }
            }
            long iconColor = ColorSchemes.onPrimary((ColorScheme) composer.consume(colorScheme));
            // The icon takes the scheme's onPrimary color. Its size is size / 2.2, which is about
            // 27.3 at 60, the landscape size.
            Icons.icon(icon, null, SizeModifiers.size(emptyModifier, size / 2.2F), iconColor, composer, 48, 0);
            composer.endNode();
            // The first endNode closes the clickable circle, the second the outer box.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayPauseButtonRestart(state, onClick, size, changed));
        }
    }

    /**
     * Screen wrapper. stationName and onBack go to PlayerTopBar, and the body goes to PlayerBody with controller,
     * detail, name, artwork and onPlayPause. There are six groups, and 74898 is 0x12492.
     */
    public static final void PlayerScreen(String stationName, String stationDetail, String artworkUrl, PlayerController controller, Function0 onBack, Function0 onPlayPause, Composer composer, int changed) {
        composer.startRestartGroup(-1700403158);
        int dirty = changed | (composer.changed(stationName) ? 4 : 2) | (composer.changed(stationDetail) ? 32 : 16) | (composer.changed(artworkUrl) ? 256 : 128) | (composer.changed(controller) ? 2048 : 1024)
                | (composer.changedInstance(onBack) ? 16384 : 8192) | (composer.changedInstance(onPlayPause) ? 131072 : 65536);
        if ((0x12493 & dirty) != 74898 || !composer.getSkipping()) {
            Modifier screenModifier = v72.s(bu3.c);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, screenModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            long transparent = k60.f;
            // Both lambdas are remembered under fixed keys, so each keeps one identity at this
            // call site across runs. The byte arguments 25 and 1 pick the variant of PlayerTopBar
            // and PlayerBody.
            ld3.a(null, ComposableLambdaKt.rememberComposableLambda(-476377184, true, new PlayerTopBar(stationName, onBack, (byte) 25), composer, 54), null, null, null, 0, transparent, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(-1045889035, true, new PlayerBody(controller, stationDetail, stationName, artworkUrl, onPlayPause, (byte) 1), composer, 54), composer, 806879280, 445);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart uses the seven-argument constructor of ClipDialogOrPlayerScreenRestart;
            // ClipButton uses the six-argument form of the same class as the clip dialog content.
            scope.updateScope(new ClipDialogOrPlayerScreenRestart(stationName, stationDetail, artworkUrl, controller, onBack, onPlayPause, changed));
        }
    }

    /**
     * Control stack: an optional timeshift slider, then the play button, then a row filled by ControlsRowContent.
     * When compact, spacers of 4 go before the slider, before the play button and after it.
     * changed holds ten groups, and changed1 holds controller, context and compact.
     */
    public static final void PlayerControls(PlaybackStatus state, Function0 onPlayPause, float buttonSize, boolean timeshiftAvailable, long bufferedMs, long behindLiveMs, boolean live,
            boolean clipEnabled, String stationName, Long sleepRemainingMs, PlayerController controller, Context context, boolean compact, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(739640010);
        int dirty;
        // The groups of changed, in order, are state 0xe, onPlayPause 0x70, buttonSize 0x380,
        // timeshiftAvailable 0x1c00, bufferedMs 0xe000, behindLiveMs 0x70000, live 0x380000,
        // clipEnabled 0x1c00000, stationName 0xe000000 and sleepRemainingMs 0x70000000. Each is
        // checked only when the caller left it at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onPlayPause) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(buttonSize) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(timeshiftAvailable) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(bufferedMs) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(behindLiveMs) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(live) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(clipEnabled) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(stationName) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(sleepRemainingMs) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // Bit 8 of changed1 selects composer.changedInstance instead of composer.changed for controller. The three
            // handlers below repeat the same choice.
            dirty1 = changed1 | (((changed1 & 8) == 0 ? composer.changed(controller) : composer.changedInstance(controller)) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            // context is compared by instance, and compact (0x180 of changed1) by value.
            dirty1 |= composer.changedInstance(context) ? 32 : 16;
        }
        int dirtyAll1 = (changed1 & 0x180) == 0 ? dirty1 | (composer.changed(compact) ? 256 : 128) : dirty1;
        // Both words must pass: changed against 306783378 for ten groups, and changed1 against 146
        // for three. A single changed group in either word reruns the whole stack.
        if ((dirty & 0x12492493) != 306783378 || (dirtyAll1 & 0x93) != 146 || !composer.getSkipping()) {
            Modifier.Companion emptyModifier = Modifier.Companion;
            if (timeshiftAvailable) {
                composer.startReplaceGroup(1433760451);
                // In compact mode a 4-high spacer goes before the slider. The replace group opened
                // in either branch is closed after the if, so both share one endReplaceGroup.
                if (compact) {
                    composer.startReplaceGroup(2124461048);
                    SpacerKt.Spacer(bu3.d(emptyModifier, 4.0F), composer, 0);
                } else {
                    composer.startReplaceGroup(1433827256);
                }
                composer.endReplaceGroup();
                // controllerBits is the controller group of changed1; the value 4 means composer
                // reported a change in this run.
                int controllerBits = dirtyAll1 & 0xe;
                // Each of the three handlers is rebuilt when the controller group equals 4, or
                // when bit 8 is set and composer.changedInstance(controller) returns true. Otherwise the stored
                // handler is reused.
                int seekChanged = controllerBits != 4 && ((dirtyAll1 & 8) == 0 || !composer.changedInstance(controller)) ? 0 : 1;
                Object seekSlot = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (seekChanged != 0 || seekSlot == empty) {
                    // SeekOrRewind is built with byte 0 for seeking and byte 1 for rewinding, and
                    // GoLive with byte 2. All three hold the controller.
                    seekSlot = new SeekOrRewind(controller, (byte) 0);
                    composer.updateRememberedValue(seekSlot);
                }
                Function1 onSeek = (Function1) seekSlot;
                int rewindChanged = controllerBits != 4 && ((dirtyAll1 & 8) == 0 || !composer.changedInstance(controller)) ? 0 : 1;
                Object rewindSlot = composer.rememberedValue();
                if (rewindChanged != 0 || rewindSlot == empty) {
                    rewindSlot = new SeekOrRewind(controller, (byte) 1);
                    composer.updateRememberedValue(rewindSlot);
                }
                Function1 onRewind = (Function1) rewindSlot;
                int liveChanged = controllerBits != 4 && ((dirtyAll1 & 8) == 0 || !composer.changedInstance(controller)) ? 0 : 1;
                Object liveSlot = composer.rememberedValue();
                if (liveChanged != 0 || liveSlot == empty) {
                    liveSlot = new GoLive(controller, (byte) 2);
                    composer.updateRememberedValue(liveSlot);
                }
                Function0 onGoLive = (Function0) liveSlot;
                int shifted = dirty >> 9;
                // dirty >> 18 & 0xe moves live (0x380000) into the slider's first group. dirty >>
                // 9 moves bufferedMs (0xe000) to 0x70 and behindLiveMs (0x70000) to 0x380, so a
                // changed bufferedMs (16384) becomes 32. The three handler groups are left for
                // TimeshiftSlider to check.
                TimeshiftSlider(live, bufferedMs, behindLiveMs, onSeek, onRewind, onGoLive, composer, dirty >> 18 & 0xe | shifted & 0x70 | shifted & 0x380);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1434211160);
                composer.endReplaceGroup();
            }
            // Compact mode adds a second 4-high spacer between the slider and the button, even
            // when no slider is shown.
            if (compact) {
                composer.startReplaceGroup(2124475896);
                SpacerKt.Spacer(bu3.d(emptyModifier, 4.0F), composer, 0);
            } else {
                composer.startReplaceGroup(1434287544);
            }
            composer.endReplaceGroup();
            // dirty & 0x3fe hands over the state, onPlayPause and buttonSize groups unchanged,
            // since PlayPauseButton takes them in the same order; bit 0 is dropped.
            PlayPauseButton(state, onPlayPause, buttonSize, composer, dirty & 0x3fe);
            if (compact) {
                composer.startReplaceGroup(2124481112);
                SpacerKt.Spacer(bu3.d(emptyModifier, 4.0F), composer, 0);
            } else {
                composer.startReplaceGroup(1434449240);
            }
            composer.endReplaceGroup();
            // ControlsRowContent receives the timer, controller, context and clip inputs, but not
            // state or onPlayPause. Flag 6 gives (6 & 3) == 2, so ControlsRow may skip as soon as
            // the composer is skipping.
            ControlsRow(ComposableLambdaKt.rememberComposableLambda(-1412548671, true, new ControlsRowContent(sleepRemainingMs, controller, context, timeshiftAvailable, clipEnabled, stationName, bufferedMs), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlayerControlsRestart(state, onPlayPause, buttonSize, timeshiftAvailable, bufferedMs, behindLiveMs, live, clipEnabled, stationName, sleepRemainingMs, controller, context, compact,
                    changed, changed1));
        }
    }

    /**
     * Row of children spaced 8 apart and aligned to the top, filled by content with
     * RowScopeInstance. content is never compared; only bits 0 and 1 of changed decide skipping,
     * and PlayerControls passes 6.
     */
    public static final void ControlsRow(Function3 content, Composer composer, int changed) {
        composer.startRestartGroup(1828083097);
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0F, null), Alignment.Companion.getTop(), composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Integer contentChanged = 54;
            // 54 is 0x36, both bits of the first two groups, so the content lambda treats the
            // scope and its own group as settled.
            content.invoke(RowScopeInstance.INSTANCE, composer, contentChanged);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ControlsRowRestart(content, changed, (byte) 3));
        }
    }

    /**
     * A 12 dot in ColorPalette.colorSwatch21 over a 20 halo of the same color at 0.22 alpha. It has no parameters, so
     * the second argument of N is false only when changed is 0.
     */
    public static final void StatusDot(int changed, Composer composer) {
        composer.startRestartGroup(1357626342);
        if (changed != 0 || !composer.getSkipping()) {
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            Modifier haloSize = SizeModifiers.size(emptyModifier, 20.0F);
            long accent = ColorPalette.colorSwatch21;
            long haloColor = k60.b(0.22F, accent);
            Shape circle = tg3.a;
            // The 20 halo is added first and the 12 dot second. The box centers both, and the dot
            // follows the halo.
            BoxKt.Box(hs.p(haloSize, haloColor, circle), composer, 0);
            BoxKt.Box(hs.p(SizeModifiers.size(emptyModifier, 12.0F), accent, circle), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // StatusDot and SegmentDivider share StatusDotOrSegmentDividerRestart, told apart by
            // byte 14 and byte 15.
            scope.updateScope(new StatusDotOrSegmentDividerRestart(changed, (byte) 14));
        }
    }

    /**
     * The selected look takes its background and text color from the ColorSchemeKt.getLocalColorScheme() scheme. The unselected
     * look uses a k60.f background and ColorPalette.colorSwatch25 text at 0.4 alpha when disabled. Bit 0x20 of defaults
     * forces enabled to true.
     */
    public static final void SegmentButton(String text, boolean selected, String description, Function0 onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1753792039);
        int dirty;
        // There are six groups, each compared only when the caller left it empty: text, selected,
        // description, onClick, modifier and enabled. 0x20 in defaults fills the enabled group
        // instead.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(description) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(enabled) ? 131072 : 65536;
        }
        // As in ControlChip, 0x12493 is bit 0 plus the six lower bits, and 74898 is 0x12492.
        if ((0x12493 & dirty) != 74898 || !composer.getSkipping()) {
            // Worked example: RewindBar's rewind buttons pass enabled false with defaults 32, so
            // they end up enabled. The go-live button passes defaults 0 and keeps its computed
            // value.
            if (enabledDefault != 0) {
                enabled = true;
            }
            long background;
            if (selected) {
                composer.startReplaceGroup(1766979342);
                background = ColorSchemes.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1766979954);
                composer.endReplaceGroup();
                background = k60.f;
            }
            // The caller's modifier comes first, so RewindBar's ih3.a(1.0F) value precedes the
            // background and cr1.m, which receives enabled and onClick.
            Modifier clickModifier = cr1.m(hs.p(modifier, background, RectangleShapeKt.getRectangleShape()), enabled, null, onClick, 14);
            // descriptionChanged is 1 only when the description group holds 256. The semantics
            // object is then rebuilt around the new text.
            int descriptionChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object semanticsSlot = composer.rememberedValue();
            if (descriptionChanged != 0 || semanticsSlot == Composer.Companion.getEmpty()) {
                semanticsSlot = new DescriptionSemantics(description, (byte) 9);
                composer.updateRememberedValue(semanticsSlot);
            }
            Modifier buttonModifier = CommonUtils.padding(SemanticsModifierKt.semantics(clickModifier, false, (Function1) semanticsSlot), 0.0F, 12.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            long textColor;
            // Worked example: the go-live button while live is unselected and disabled, so it gets
            // the k60.f background and k60.b(0.4, colorSwatch25) text. When not live it is
            // selected and uses primary and onPrimary.
            if (selected) {
                composer.startReplaceGroup(1958406806);
                textColor = ColorSchemes.onPrimary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1958487685);
                composer.endReplaceGroup();
                textColor = k60.b(enabled ? 1.0F : 0.4F, ColorPalette.colorSwatch25);
            }
            // dirty & 0xe passes the text group through, and 0x180000 is OR-ed in as a fixed flag.
            // The label is semibold in both looks.
            Texts.text(text, null, textColor, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty & 0xe | 0x180000, 0, 131002);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SegmentButtonRestart(text, selected, description, onClick, modifier, enabled, changed, defaults));
        }
    }

    /**
     * A fixed divider in ColorPalette.colorSwatch24, sized 28 by bu3.d and 1 by bu3.l; it follows the same changed rule
     * as StatusDot.
     */
    public static final void SegmentDivider(int changed, Composer composer) {
        composer.startRestartGroup(2064043335);
        if (changed != 0 || !composer.getSkipping()) {
            BoxKt.Box(hs.p(Sizes.width(bu3.d(Modifier.Companion, 28.0F), 1.0F), ColorPalette.colorSwatch24, RectangleShapeKt.getRectangleShape()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StatusDotOrSegmentDividerRestart(changed, (byte) 15));
        }
    }

    /**
     * Bordered row of three rewind buttons for 15, 30 and 60 seconds, separated by dividers,
     * followed by a divider and a go-live button. The go-live button is selected and enabled only
     * when live is false.
     */
    public static final void RewindBar(boolean live, Function1 onRewind, Function0 onGoLive, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1376556990);
        int dirty;
        // The groups are live 0xe, onRewind 0x70, onGoLive 0x380 and modifier 0x1c00, each checked
        // only when the caller left it empty.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(live) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onRewind) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onGoLive) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // As in ClipButton, 0x493 is bit 0 plus the four lower bits, and 1170 is those lower bits
        // alone.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            // The caller's modifier comes first and fillWidth after it; TimeshiftSlider passes the
            // output of e5.u0 here.
            Modifier widthModifier = modifier.then(SizeModifiers.fillWidth);
            CompositionLocal shapes = ShapesKt.getLocalShapes();
            // The medium shape from LocalShapes is read twice, once for the clip and once for the
            // 1-wide border in colorSwatch24, so both follow the same outline.
            Modifier barModifier = ow.g(hs.p(UiFunctions.clip(widthModifier, ((Shapes) composer.consume(shapes)).getMedium()), ColorPalette.colorSwatch23, RectangleShapeKt.getRectangleShape()), 1.0F, ColorPalette.colorSwatch24, ((Shapes) composer.consume(shapes)).getMedium());
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
            Integer boxedHash = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedHash);
            Updater.commit(composer);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The replace group around the loop holds all three items, so their slots line up in
            // the same order on each run.
            composer.startReplaceGroup(8409940);
            Iterator iterator = CollectionsKt.listOf(new Integer[]{15, 30, 60}).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // This is Kotlin's guard for indexed iteration. With three items the index stays
                // between 0 and 2, so the throw is never reached here.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int seconds = ((Number) next).intValue();
                // A divider goes before every item but the first, giving 15 | 30 | 60, and one
                // more divider follows before the go-live button.
                if (index > 0) {
                    composer.startReplaceGroup(-2073717938);
                    SegmentDivider(0, composer);
                } else {
                    composer.startReplaceGroup(139268740);
                }
                composer.endReplaceGroup();
                // The label is a fixed prefix string followed by the seconds and "s". The
                // description comes from rewind_seconds formatted with the same number through
                // ed3.r.
                String label = "\u2212" + seconds + "s";
                String description = ed3.r(R.string.rewind_seconds, new Object[]{seconds}, composer);
                // Each RewindBySeconds holds onRewind and its own seconds. It is rebuilt when the onRewind
                // group equals 32 or composer.changed(seconds) returns true.
                boolean rewindChanged = (dirty & 0x70) == 32 | composer.changed(seconds);
                Object rewindSlot = composer.rememberedValue();
                if (rewindChanged || rewindSlot == Composer.Companion.getEmpty()) {
                    rewindSlot = new RewindBySeconds(onRewind, seconds, (byte) 0);
                    composer.updateRememberedValue(rewindSlot);
                }
                // 48 (0x30) fills the selected group, so the constant false is not compared.
                // Defaults 32 (0x20) forces enabled to true, so these three buttons are enabled
                // whether or not live is set.
                SegmentButton(label, false, description, (Function0) rewindSlot, ih3.a(1.0F), false, composer, 48, 32);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            SegmentDivider(0, composer);
            String goLiveLabel = StringResources_androidKt.stringResource(R.string.go_live, composer, 0);
            boolean behindLive = !live;
            // dirty << 3 & 0x1c00 moves the onGoLive group (0x380) into SegmentButton's onClick
            // group, so 256 becomes 2048. The other groups are left for SegmentButton to compare.
            SegmentButton(goLiveLabel, behindLive, goLiveLabel, onGoLive, ih3.a(1.0F), behindLive, composer, dirty << 3 & 0x1c00, 0);
            // Closes the bar row opened before the loop.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RewindBarRestart(live, onRewind, onGoLive, modifier, changed));
        }
    }

    /**
     * Chip that shows the remaining sleep time as minutes and seconds when sleepRemainingMs is
     * set, and the sleep_short label otherwise. Clicking it sets a remembered flag that shows a
     * dialog; the dialog's content lambda gets controller, context and the wrapped flag.
     */
    public static final void SleepTimerButton(Long sleepRemainingMs, PlayerController controller, Context context, Composer composer, int changed) {
        composer.startRestartGroup(489099798);
        // There are three groups, always checked: sleepRemainingMs 0xe, controller 0x70 and
        // context 0x380.
        int dirty = changed | (composer.changed(sleepRemainingMs) ? 4 : 2) | (composer.changed(controller) ? 32 : 16) | (composer.changedInstance(context) ? 256 : 128);
        // active starts true and is cleared only when sleepRemainingMs is null.
        boolean active = true;
        if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
            Object dialogSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dialogSlot == empty) {
                dialogSlot = ed3.j(Boolean.FALSE);
                composer.updateRememberedValue(dialogSlot);
            }
            MutableState showDialog = (MutableState) dialogSlot;
            if (sleepRemainingMs == null) {
                active = false;
            }
            // The bedtime icon is cached in ku4.s like the play and pause icons, and is built on
            // the first run that finds the field null.
            ImageVector icon = ku4.s;
            if (icon == null) {
                ko1 builder = new ko1("Filled.Bedtime", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int ignoredValue = VectorKt.getDefaultFillType();
                p34 fill = new p34(k60.b);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new PathNode.MoveTo(12.34F, 2.02F));
                nodes.add(new PathNode.CurveTo(6.59F, 1.82F, 2.0F, 6.42F, 2.0F, 12.0F));
                nodes.add(new PathNode.RelativeCurveTo(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F));
                nodes.add(new PathNode.RelativeCurveTo(3.71F, 0.0F, 6.93F, -2.02F, 8.66F, -5.02F));
                nodes.add(new PathNode.CurveTo(13.15F, 16.73F, 8.57F, 8.55F, 12.34F, 2.02F));
                nodes.add(PathNode.Close.INSTANCE);
                ko1.a(builder, nodes, fill);
                icon = builder.b();
                ku4.s = icon;
            }
            String label;
            if (sleepRemainingMs == null) {
                composer.startReplaceGroup(-2051590006);
                composer.endReplaceGroup();
                label = null;
            } else {
                composer.startReplaceGroup(-2051590005);
                Object[] formatArgs = new Object[2];
                // Worked example: 125400 ms gives 125 seconds, so sleep_timer_active is formatted
                // with 2 and 5. The division drops fractions of a second, and a value above
                // Integer.MAX_VALUE seconds wraps when cast to int.
                int totalSeconds = (int) (sleepRemainingMs.longValue() / 1000L);
                formatArgs[0] = totalSeconds / 60;
                formatArgs[1] = totalSeconds % 60;
                label = ed3.r(R.string.sleep_timer_active, formatArgs, composer);
                composer.endReplaceGroup();
            }
            // A null label from the branch above selects sleep_short. The two replace groups
            // differ only in key.
            if (label == null) {
                composer.startReplaceGroup(1873490458);
                label = StringResources_androidKt.stringResource(R.string.sleep_short, composer, 0);
            } else {
                composer.startReplaceGroup(1873481654);
            }
            composer.endReplaceGroup();
            Object openSlot = composer.rememberedValue();
            if (openSlot == empty) {
                openSlot = new SetDialogShown(showDialog, (byte) 20);
                composer.updateRememberedValue(openSlot);
            }
            // 3072 (0xc00) settles the onClick group. Defaults 48 includes 0x20, so ControlChip
            // replaces the false passed here with true and the chip stays enabled. active is left
            // for ControlChip to compare.
            ControlChip(icon, label, active, (Function0) openSlot, null, false, composer, 3072, 48);
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-2051077079);
                long containerColor = ColorPalette.colorSwatch22;
                long contentColor = ColorPalette.colorSwatch25;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new SetDialogShown(showDialog, (byte) 21);
                    composer.updateRememberedValue(dismissSlot);
                }
                // The content lambda is made through UiComposer.lambda around a ComposeLambda
                // holding controller, context and MutableValue.of(showDialog), while the cancel
                // button gets showDialog directly. et.q goes where ClipButton passes et.s.
                wk1.a((Function0) dismissSlot, ComposableLambdaKt.rememberComposableLambda(1495458601, true, new DialogCancelButton(showDialog, (byte) 5), composer, 54), null, null, et.q,
                        ComposableLambdaKt.rememberComposableLambda(1035875268, true, UiComposer.lambda(new ComposeLambda(controller, context, MutableValue.of(showDialog), (byte) 0)), composer, 54), null, containerColor, 0L, contentColor, contentColor, null, composer, 1769526,
                        12956);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2048362068);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object is also made through UiComposer.lambda, from the four-argument
            // ComposeLambda with the raw inputs and changed.
            scope.updateScope(UiComposer.lambda(new ComposeLambda(sleepRemainingMs, controller, context, changed)));
        }
    }

    /**
     * A 148 square clipped by tg3.b(24), with a D-to-B gradient and a 1 border in ColorPalette.colorSwatch24. A bitmap
     * fills the whole square; without one, text is drawn at 59.2. The live badge is inset by 10
     * here, against 14 in ArtworkHeader.
     */
    public static final void ArtworkCard(String artworkUrl, boolean live, Composer composer, int changed) {
        String labelText = artworkUrl;
        composer.startRestartGroup(126960358);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(artworkUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        String placeholder = "\ud83d\udcfb";
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed("\ud83d\udcfb") ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The constant 148 is checked in the 0x180 group as though it were a size parameter.
            // PlayerContent fills that group with 0x180, so on that call it is not compared.
            dirty |= composer.changed(148.0F) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(live) ? 2048 : 1024;
        }
        // As in ClipButton, 0x493 is bit 0 plus four lower bits, and 1170 is those bits alone.
        if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
            Bitmap bitmap = BitmapLoader.rememberBitmap(artworkUrl, composer);
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier cardModifier = UiFunctions.clip(SizeModifiers.size(emptyModifier, 148.0F), tg3.b(24.0F));
            k60[] gradient = new k60[2];
            long topColor = ColorPalette.colorSwatch30;
            gradient[0] = new k60(topColor);
            long bottomColor = ColorPalette.colorSwatch28;
            gradient[1] = new k60(bottomColor);
            List gradientColors = CollectionsKt.listOf(gradient);
            // The border reuses tg3.b(24.0F), the clip shape, so it follows the same outline as
            // the card.
            Modifier backgroundModifier = ow.g(e5.o(cardModifier, new t83(gradientColors, 9205357640488583168L, Float.POSITIVE_INFINITY), null, 6), 1.0F, ColorPalette.colorSwatch24,
                    tg3.b(24.0F));
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, composer, boxedHash);
            Updater.commit(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (bitmap != null) {
                composer.startReplaceGroup(447337476);
                // The image gets the same 148 size and tg3.b(24.0F) clip as the card, so it covers
                // the gradient completely.
                ImageSupport.image(AndroidImageBitmap_androidKt.asImageBitmap(bitmap), null, UiFunctions.clip(SizeModifiers.size(emptyModifier, 148.0F), tg3.b(24.0F)), composer, 24624);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(447612570);
                if (artworkUrl != null) {
                    // a value starting with "/" is not shown as text
                    if (StringsKt.startsWith(artworkUrl, "/", false)) {
                        labelText = null;
                    }
                    if (labelText != null) {
                        placeholder = labelText;
                    }
                }
                // 59.2 is 0.4 × 148. The flag word 0 leaves every group of Texts.text to be
                // compared, unlike the 24576 used in ArtworkHeader.
                Texts.text(placeholder, null, 0L, TextUnitKt.getSp(59.2F), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262126);
                composer.endReplaceGroup();
            }
            if (live) {
                composer.startReplaceGroup(447834685);
                // Same badge chain as in ArtworkHeader, with an inset of 10 instead of 14.
                Modifier badgeModifier = CommonUtils.padding(hs.p(UiFunctions.clip(Modifiers.padding(boxScope.align(emptyModifier, Alignment.Companion.getTopEnd()), 10.0F), tg3.a()), k60.b(0.35F, k60.b), RectangleShapeKt.getRectangleShape()), 8.0F,
                        4.0F);
                MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int badgeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap badgeLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(setPolicy, composer, badgePolicy);
                Updater.set(setLocalMap, composer, badgeLocalMap);
                Support.updateKeyHash(badgeKeyHash, composer, setKeyHash, composer);
                Updater.set(setModifier, composer, badgeMaterialized);
                LiveBadge(true, null, composer, 6);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(448258486);
                composer.endReplaceGroup();
            }
            // Closes the card box after the image or text and the optional badge.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Byte 1 selects the ArtworkCard variant of the restart class that ArtworkHeader
            // builds with byte 0.
            scope.updateScope(new ArtworkOrLiveBadgeRestart(artworkUrl, live, changed, (byte) 1));
        }
    }

    /**
     * Slider over the buffered window in seconds, with the range 0 to maxSeconds, followed by a
     * row with the behind-live text and LiveBadge, and then RewindBar. The thumb position is
     * derived from the buffer and the distance behind live unless a drag value is held, and the
     * drag result is handed to onSeek through SeekOnDragEnd.
     */
    public static final void TimeshiftSlider(boolean live, long bufferedMs, long behindLiveMs, Function1 onSeek, Function1 onRewind, Function0 onGoLive, Composer composer, int changed) {
        composer.startRestartGroup(2050959542);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(live) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(bufferedMs) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(behindLiveMs) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSeek) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onRewind) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onGoLive) ? 131072 : 65536;
        }
        if ((0x12493 & dirty) != 74898 || !composer.getSkipping()) {
            float maxSeconds = bufferedMs / 1000.0F;
            // The floor of 1 keeps the range open: bufferedMs 0 would otherwise give 0..0, and
            // bufferedMs 400 now gives 0..1 instead of 0..0.4.
            if (maxSeconds < 1.0F) {
                maxSeconds = 1.0F;
            }
            // Worked example: bufferedMs 120000 and behindLiveMs 30000 give maxSeconds 120 and
            // position 90. behindLiveMs 0 puts the thumb at 120, and a behindLiveMs above
            // bufferedMs gives a negative value that coerceIn holds at 0.
            float position = RangesKt.coerceIn((bufferedMs - behindLiveMs) / 1000.0F, 0.0F, maxSeconds);
            Object dragSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dragSlot == empty) {
                dragSlot = ed3.j(null);
                composer.updateRememberedValue(dragSlot);
            }
            // dragPosition starts as null. SetDragPosition, built once, and SeekOnDragEnd both receive it.
            MutableState dragPosition = (MutableState) dragSlot;
            String sliderLabel = StringResources_androidKt.stringResource(R.string.timeshift_slider, composer, 0);
            Modifier fillWidth = SizeModifiers.fillWidth;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0F, null), Alignment.Companion.getStart(), composer, 6);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillWidth);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocalMap, composer, localMap);
            Integer boxedHash = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, composer, boxedHash);
            Updater.commit(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            // while dragging, the dragged position is shown instead of the playback position
            Float dragged = (Float) dragPosition.getValue();
            if (dragged != null) {
                position = dragged;
            }
            // The range is rebuilt on each run, so its upper end follows maxSeconds as bufferedMs
            // changes.
            ClosedFloatingPointRange range = RangesKt.rangeTo(0.0F, maxSeconds);
            SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
            long accent = ColorPalette.colorSwatch21;
            long track = ColorPalette.colorSwatch23;
            long unspecified = k60.g;
            hu3 defaultColors = mu3.d((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
            long thumbColor;
            // Each explicit color falls back to defaultColors when it equals 16: accent for the
            // thumb and the active track, and track for the inactive track.
            if (accent != 16L) {
                thumbColor = accent;
            } else {
                thumbColor = defaultColors.a;
            }
            long activeTrackColor = accent != 16L ? accent : defaultColors.b;
            // unspecifiedCompare is 0 only when k60.g equals 16. In that case the seven remaining
            // slots take their defaultColors fields; otherwise all seven take k60.g.
            int unspecifiedCompare = unspecified < 16L ? -1 : unspecified == 16L ? 0 : 1;
            long activeTickColor;
            if (unspecifiedCompare != 0) {
                activeTickColor = unspecified;
            } else {
                activeTickColor = defaultColors.c;
            }
            long inactiveTrackColor = track != 16L ? track : defaultColors.d;
            long inactiveTickColor = unspecifiedCompare != 0 ? unspecified : defaultColors.e;
            long disabledThumbColor = unspecifiedCompare != 0 ? unspecified : defaultColors.f;
            long disabledActiveTrackColor = unspecifiedCompare != 0 ? unspecified : defaultColors.g;
            long disabledActiveTickColor = unspecifiedCompare != 0 ? unspecified : defaultColors.h;
            long disabledInactiveTrackColor = unspecifiedCompare != 0 ? unspecified : defaultColors.i;
            long disabledInactiveTickColor = unspecifiedCompare != 0 ? unspecified : defaultColors.j;
            // The hu3 arguments follow the same order as the defaultColors fields a to j read
            // above.
            hu3 colors = new hu3(thumbColor, activeTrackColor, activeTickColor, inactiveTrackColor, inactiveTickColor, disabledThumbColor, disabledActiveTrackColor,
                    disabledActiveTickColor, disabledInactiveTrackColor, disabledInactiveTickColor);
            boolean labelChanged = composer.changed(sliderLabel);
            Object semanticsSlot = composer.rememberedValue();
            if (labelChanged || semanticsSlot == empty) {
                semanticsSlot = new DescriptionSemantics(sliderLabel, (byte) 8);
                composer.updateRememberedValue(semanticsSlot);
            }
            Modifier sliderModifier = SemanticsModifierKt.semantics(fillWidth, false, (Function1) semanticsSlot);
            Object dragHandlerSlot = composer.rememberedValue();
            if (dragHandlerSlot == empty) {
                // SetDragPosition is built once, which suffices because it holds only the
                // dragPosition holder and byte 3.
                dragHandlerSlot = new SetDragPosition(dragPosition, (byte) 3);
                composer.updateRememberedValue(dragHandlerSlot);
            }
            Function1 onDrag = (Function1) dragHandlerSlot;
            // The finish handler is rebuilt when composer.changed(maxSeconds) returns true or the onSeek
            // group equals 2048. It therefore always holds the current range and onSeek.
            boolean finishChanged = composer.changed(maxSeconds) | (dirty & 0x1c00) == 2048;
            Object finishSlot = composer.rememberedValue();
            if (finishChanged || finishSlot == empty) {
                finishSlot = new SeekOnDragEnd(dragPosition, maxSeconds, onSeek);
                composer.updateRememberedValue(finishSlot);
            }
            // position is the dragged value while one is held, so the thumb follows the drag even
            // though bufferedMs and behindLiveMs have not changed.
            wu3.a(position, onDrag, sliderModifier, false, (Function0) finishSlot, colors, null, et.o, null, range, composer, 100663344);
            Modifier labelRowModifier = CommonUtils.padding(fillWidth, 4.0F, 2.0F);
            // Space-between puts the behind-live text at the start and the live badge at the end,
            // both vertically centered.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), Alignment.Companion.getCenterVertically(), composer, 54);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, labelRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocalMap, composer, rowLocalMap);
            Support.updateKeyHash(rowKeyHash, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, rowMaterialized);
            // When live, the text is empty but still occupies the start slot, so the badge stays
            // at the end. Otherwise vh3.c turns behindLiveMs into the shown text.
            String behindText = live ? "" : vh3.c(behindLiveMs);
            TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
            Texts.text(behindText, null, ColorPalette.colorSwatch27, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            int liveBits = dirty & 0xe;
            // liveBits passes the live group unchanged, since live is the first group of both
            // functions.
            LiveBadge(live, null, composer, liveBits);
            composer.endNode();
            Modifier barModifier = e5.u0(Modifier.Companion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
            int shifted = dirty >> 9;
            // shifted & 0x70 moves onRewind (0xe000) into RewindBar's 0x70, and shifted & 0x380
            // moves onGoLive (0x70000) into 0x380. The modifier group is left empty, so RewindBar
            // compares barModifier itself.
            RewindBar(live, onRewind, onGoLive, barModifier, composer, liveBits | shifted & 0x70 | shifted & 0x380);
            // Closes the slider column, which holds the slider, the label row and the rewind bar.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TimeshiftSliderRestart(live, bufferedMs, behindLiveMs, onSeek, onRewind, onGoLive, changed));
        }
    }

    /**
     * One line with marquee on; the title is both shown and copied. The TrackTitleSemantics semantics object is
     * built once.
     */
    public static final void TrackTitle(String title, Composer composer, int changed) {
        composer.startRestartGroup(692950989);
        // title is the only group and is always compared.
        int dirty = (composer.changed(title) ? 4 : 2) | changed;
        // (dirty & 3) == 2 means bit 0 is clear and the title group holds its lower value.
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            String copiedMessage = StringResources_androidKt.stringResource(R.string.track_title_copied, composer, 0);
            String copyLabel = StringResources_androidKt.stringResource(R.string.copy_track_title, composer, 0);
            TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            // The title color is k60.b(0.8F, colorSwatch25).
            long titleColor = k60.b(0.8F, ColorPalette.colorSwatch25);
            Object semanticsSlot = composer.rememberedValue();
            if (semanticsSlot == Composer.Companion.getEmpty()) {
                // TrackTitleSemantics takes no changing input, so it is built once, and the
                // semantics modifier around it is rebuilt on each run.
                semanticsSlot = new TrackTitleSemantics((byte) 0);
                composer.updateRememberedValue(semanticsSlot);
            }
            Function1 semantics = (Function1) semanticsSlot;
            // dirty & 0xe keeps the title group for text, and dirty << 3 & 0x70 copies it into
            // copyText, since the same string is passed there; 4 becomes 32. 0x30c00000 settles
            // maxLines (0xc00000) and marquee (0x30000000). Defaults 0 lets CopyableText use the
            // semantics modifier and marquee true as passed.
            CopyableText(title, title, copiedMessage, copyLabel, titleStyle, titleColor, SemanticsModifierKt.semantics(Modifier.Companion, false, semantics), 1, new v64(3), true, composer,
                    dirty & 0xe | 0x30c00000 | dirty << 3 & 0x70, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TrackTitleRestart(title, changed, (byte) 3));
        }
    }
}
