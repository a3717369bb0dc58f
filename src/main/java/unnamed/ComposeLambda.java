/*
 * Holds one small UI or input routine per instance and runs it through invoke. The kind byte set
 * at construction picks the routine, and first, second and third carry the values that routine
 * captured. Most kinds take the receiver as a UiComposer and the value as boxed change flags. They
 * either build layout nodes themselves or pass their three captures to a kit function. Kind 6
 * draws a rounded border into a DrawingScope, kind 17 pushes a scroll step through ScrollLogic,
 * and kind 19 follows a pointer drag. Each constructor must fill the slots exactly as its case
 * casts them, or invoke throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.galnevia.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.composelambda.ActionClick;
import unnamed.composelambda.ActionModel;
import unnamed.composelambda.BlockBody;
import unnamed.composelambda.Bounds;
import unnamed.composelambda.BoxLayout;
import unnamed.composelambda.BoxPolicy;
import unnamed.composelambda.BrushFill;
import unnamed.composelambda.ButtonKit;
import unnamed.composelambda.CachedBlocks;
import unnamed.composelambda.Callback;
import unnamed.composelambda.ChannelGesture;
import unnamed.composelambda.ChannelGridKit;
import unnamed.composelambda.ChannelPair;
import unnamed.composelambda.ChoiceKit;
import unnamed.composelambda.ClickEffect;
import unnamed.composelambda.ClickHandler;
import unnamed.composelambda.ClickKit;
import unnamed.composelambda.ClickListener;
import unnamed.composelambda.ClipTransform;
import unnamed.composelambda.ColorHolder;
import unnamed.composelambda.ColumnContext;
import unnamed.composelambda.ComposeLambdaNodes.ColumnLayout;
import unnamed.composelambda.ColumnPolicy;
import unnamed.composelambda.ComponentKit;
import unnamed.composelambda.ComposableBlock;
import unnamed.composelambda.ComposeFunction;
import unnamed.composelambda.ComposerSentinels;
import unnamed.composelambda.ContainerStyle;
import unnamed.composelambda.ContentHost;
import unnamed.composelambda.Controller;
import unnamed.composelambda.CornerShape;
import unnamed.composelambda.DrawState;
import unnamed.composelambda.DrawSupport;
import unnamed.composelambda.DrawingScope;
import unnamed.composelambda.EditState;
import unnamed.composelambda.EffectKit;
import unnamed.composelambda.EmptyModifier;
import unnamed.composelambda.GeometryKit;
import unnamed.composelambda.GridItem;
import unnamed.composelambda.GridState;
import unnamed.composelambda.HapticFeedback;
import unnamed.composelambda.IconModel;
import unnamed.composelambda.IconStyle;
import unnamed.composelambda.LayoutKit;
import unnamed.composelambda.LocalMap;
import unnamed.composelambda.ComposeLambdaNodes.ModifierSupport;
import unnamed.composelambda.MutableValue;
import unnamed.composelambda.ComposeLambdaNodes.NodeFactories;
import unnamed.composelambda.ComposeLambdaNodes.NodeProperties;
import unnamed.composelambda.ComposeLambdaNodes.NodeUpdater;
import unnamed.composelambda.OffsetRef;
import unnamed.composelambda.PaddingModifiers;
import unnamed.composelambda.PagerKit;
import unnamed.composelambda.PagerModel;
import unnamed.composelambda.PlayState;
import unnamed.composelambda.PointerChange;
import unnamed.composelambda.PointerOffset;
import unnamed.composelambda.PromptKit;
import unnamed.composelambda.PromptModel;
import unnamed.composelambda.RowKit;
import unnamed.composelambda.ComposeLambdaNodes.RowLayout;
import unnamed.composelambda.RowPolicy;
import unnamed.composelambda.ScrollAccumulator;
import unnamed.composelambda.ScrollHolder;
import unnamed.composelambda.ScrollLogic;
import unnamed.composelambda.ScrollPosition;
import unnamed.composelambda.SectionData;
import unnamed.composelambda.SelectionManager;
import unnamed.composelambda.SharedFunctions;
import unnamed.composelambda.SheetKit;
import unnamed.composelambda.SheetState;
import unnamed.composelambda.SizeMode;
import unnamed.composelambda.SizeModifiers;
import unnamed.composelambda.SleepTimerKit;
import unnamed.composelambda.StringResources;
import unnamed.composelambda.StrokeStyle;
import unnamed.composelambda.TextKit;
import unnamed.composelambda.TimerScope;
import unnamed.composelambda.UiComposer;
import unnamed.composelambda.UiModifier;
import unnamed.composelambda.UnitResult;
import unnamed.composelambda.ValueSetter;
import unnamed.composelambda.ViewHaptics;

/**
 * Instances never change after construction, and the three slots mean nothing outside the case
 * chosen by kind, so a reader must look at that case to know what each slot holds.
 */
public final class ComposeLambda implements ComposeFunction {
    /**
     * Picks the branch in invoke: 0 to 21 each have a case, and any other byte runs the default
     * body, which expects a ClickHandler, a ContentHost and a ComposableBlock in the slots.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds kind 6, the border painter: first holds the Bounds, second the CornerShape and third
     * the BrushFill, which is the order case 6 casts them back in.
     */
    public ComposeLambda(ColorHolder backgroundColor, Bounds topStart, CornerShape topEnd, BrushFill bottomStart) {
        this.kind = 6;
        this.first = topStart;
        this.second = topEnd;
        this.third = bottomStart;
    }

    /**
     * Builds kind 5: options goes to second and onSelected to third, which is not the parameter
     * order but is the order case 5 reads them in.
     */
    public ComposeLambda(UiModifier modifier, MutableValue onSelected, ComposableBlock options) {
        this.kind = 5;
        this.second = options;
        this.first = modifier;
        this.third = onSelected;
    }

    /**
     * General form for any kind; captures are stored in argument order, and the caller must pass
     * objects whose types match the casts of the chosen kind's case.
     */
    public ComposeLambda(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ComposeLambda(Object first, Object second, Object third, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds kind 21, the two-card channel row, with the pair, the click listener and the
     * animation-finished action in first, second and third.
     */
    public ComposeLambda(float diameter, ChannelPair channelData, ClickListener onClick, Action onAnimationFinished) {
        this.kind = 21;
        this.first = channelData;
        this.second = onClick;
        this.third = onAnimationFinished;
    }

    /**
     * Builds kind 16: the interval goes to third while the scope and context take first and
     * second, matching the casts in case 16.
     */
    public ComposeLambda(Long intervalMillis, TimerScope coroutineScope, Context context, int flags) {
        this.kind = 16;
        this.third = intervalMillis;
        this.first = coroutineScope;
        this.second = context;
    }

    /**
     * For composable kinds, receiver is the composer and value the Integer flags. Kind 6 gets a
     * DrawingScope and a Float stroke width. Kind 17 gets its Float target as receiver and ignores
     * value. Kind 19 gets a PointerChange and a PointerOffset. Every branch returns
     * UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object receiver, Object value) {
        // The body to run is selected by the kind given at construction
        switch (this.kind) {
            // Sleep-timer picker: one column node holding a clickable text row for each minute
            // option.
            case 0: {
                TimerScope scope = (TimerScope) this.first;
                Context context = (Context) this.second;
                MutableValue selection = (MutableValue) this.third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                // The composer decides from the low two flag bits whether the body must run. For
                // example, flags 2 makes the second argument false, and if shouldExecute then
                // returns false the previously recorded group is reused through skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ColumnPolicy policy = ColumnLayout.measurePolicy(LayoutKit.columnArrangement, NodeProperties.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier modifier = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
                    // Opens the node group. A new layout node is created only while the composer
                    // is inserting; otherwise the node already at this position is reused.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are written only after the node exists, in the same order
                    // used by every node-building case here: measure policy, locals, key hash,
                    // then modifier.
                    NodeUpdater.set(NodeProperties.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeProperties.setLocals, composer, locals);
                    NodeUpdater.set(NodeProperties.setKeyHash, composer, Integer.valueOf(keyHash));
                    // Runs right after the key hash is set and before the modifier, keeping the
                    // order the other node-building cases share.
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(NodeProperties.setModifier, composer, modifier);
                    // The replace group wraps the whole loop so the per-row groups and remembered
                    // slots sit inside it. The first endGroup after the loop closes it, before
                    // endGroup(true) closes the node.
                    composer.startReplaceGroup(-11206223);
                    // Five options: 0 gives the off label, and every other value is a minute count
                    // formatted into the minutes label.
                    List minuteOptions = ComponentKit.listOf(new Integer[]{0, 15, 30, 45, 60});
                    for (Object option : minuteOptions) {
                        int minutes = ((Number) option).intValue();
                        String label;
                        // The two label branches use different group keys, so the off row and the
                        // minutes rows sit in separate groups.
                        if (minutes == 0) {
                            composer.startReplaceGroup(1416127836);
                            label = StringResources.text(R.string.sleep_timer_off, composer);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(1416245295);
                            label = StringResources.formatText(R.string.sleep_timer_minutes, new Object[]{Integer.valueOf(minutes)}, composer);
                            composer.endGroup(false);
                        }
                        // Uses non-short-circuit | so every changed check runs, because each call
                        // reads its own slot in sequence. selection is not part of this check.
                        boolean changed = composer.changedInt(minutes) | composer.changedInstance(scope) | composer.changedInstance(context);
                        // Remember pattern: the stored click action is kept unless an input
                        // changed or the slot still holds EMPTY on first composition. In either of
                        // those cases a new SleepTimerSelect is built and stored.
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == ComposerSentinels.EMPTY) {
                            onClick = new SleepTimerSelect(minutes, scope, context, selection);
                            composer.updateRememberedValue(onClick);
                        }
                        // Each row's click target is the full-width modifier carrying the
                        // remembered action, which is then wrapped in padding and passed with the
                        // label to TextKit.text.
                        TextKit.text(label, PaddingModifiers.padding(ClickKit.clickable(SizeModifiers.fillWidth, false, null, (Action) onClick, 15), 0.0f, 12.0f, 1), -9981503995904L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262136);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // Cases 1, 2, 4, 7 to 13, 16, 18 and 20 only forward their three captures and the
            // composer to a kit function with a fixed ChangedFlags.update value, and none of them
            // reads value.
            case 1: {
                SectionData section = (SectionData) this.first;
                Callback onSelect = (Callback) this.second;
                Action onDismiss = (Action) this.third;
                LayoutKit.section(section, onSelect, onDismiss, (UiComposer) receiver, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            }
            case 2: {
                PromptModel prompt = (PromptModel) this.first;
                Action onConfirm = (Action) this.second;
                Action onDismiss = (Action) this.third;
                PromptKit.prompt(prompt, onConfirm, onDismiss, (UiComposer) receiver, ChangedFlags.update(9));
                return UnitResult.INSTANCE;
            }
            case 3: {
                ActionModel action = (ActionModel) this.first;
                GridItem item = (GridItem) this.second;
                MutableValue state = (MutableValue) this.third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                // Same flag gate as case 0; when it fails, the button group is skipped as a whole.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Only a new action or item instance rebuilds the ActionClick; state is
                    // captured but not compared.
                    boolean changed = composer.changedInstance(action) | composer.changedInstance(item);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerSentinels.EMPTY) {
                        onClick = new ActionClick(action, item, state, (byte) 2);
                        composer.updateRememberedValue(onClick);
                    }
                    // Content block is created once and shared
                    ComposableBlock content = CachedBlocks.actionContent;
                    // Static field filled lazily on first use. After that every kind-3 call passes
                    // the same ComposableBlock to the button, so its identity stays the same
                    // across recompositions.
                    if (content == null) {
                        BlockBody body = new BlockBody((byte) 7);
                        content = CachedBlocks.actionContent = new ComposableBlock(1796379068, false, body);
                    }
                    ButtonKit.button((Action) onClick, null, false, null, null, null, content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 4: {
                ActionModel action = (ActionModel) this.first;
                Action onConfirm = (Action) this.second;
                Action onDismiss = (Action) this.third;
                ComponentKit.actionRow(action, onConfirm, onDismiss, (UiComposer) receiver, ChangedFlags.update(9));
                return UnitResult.INSTANCE;
            }
            case 5: {
                UiModifier modifier = (UiModifier) this.first;
                MutableValue onSelected = (MutableValue) this.third;
                ComposableBlock options = (ComposableBlock) this.second;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                // Wraps the options block in a box node whose modifier carries a remembered setter
                // for onSelected.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Object setter = composer.rememberedValue();
                    // This setter is built only when the slot is EMPTY, unlike the other
                    // remembered values here. It therefore keeps the first onSelected holder even
                    // if a later instance captures a different one.
                    if (setter == ComposerSentinels.EMPTY) {
                        setter = new ValueSetter(onSelected, (byte) 0);
                        composer.updateRememberedValue(setter);
                    }
                    // The box modifier is the caller's modifier with the remembered setter
                    // attached through ComponentKit.onEvent, and it is materialized below before
                    // the node takes it.
                    UiModifier boxModifier = ComponentKit.onEvent(modifier, (Callback) setter);
                    BoxPolicy policy = BoxLayout.measurePolicy(NodeProperties.boxAlignment, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierSupport.materialize(composer, boxModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeProperties.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeProperties.setLocals, composer, locals);
                    NodeUpdater.set(NodeProperties.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(NodeProperties.setModifier, composer, materialized);
                    // The options block is emitted inside the box node through
                    // DrawSupport.content.
                    DrawSupport.content(0, options, composer, true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // Paints a rounded-rect border of the given stroke width inside bounds, using the
            // captured brush and corner shape.
            case 6: {
                Bounds bounds = (Bounds) this.first;
                CornerShape shape = (CornerShape) this.second;
                BrushFill brush = (BrushFill) this.third;
                DrawingScope drawBehind = (DrawingScope) receiver;
                float strokeWidth = (Float) value;
                // Empty bounds draw nothing and fall straight through to the return.
                if (!bounds.isEmpty()) {
                    // The inset is the stroke width rounded up, with negatives taken as 0, and
                    // capped at half the smaller side rounded up. For example, 2.3 on a 100 by 40
                    // box gives min(3, 20) = 3.
                    float inset = Math.min((float) Math.ceil(strokeWidth < 0.0f ? 0.0f : strokeWidth), (float) Math.ceil(bounds.minDimension() / 2.0f));
                    if (inset < 0.0f) {
                        inset = 0.0f;
                    }
                    // Moving the stroke rect in by half the inset puts the stroke's outer edge on
                    // bounds.
                    float half = inset / 2.0f;
                    // Offset and size pack two float bit patterns into one long
                    long topLeft = (long) Float.floatToRawIntBits(bounds.left + half) << 32
                            | Float.floatToRawIntBits(bounds.top + half) & 0xffffffffL;
                    // For inset 3 on bounds 0, 0, 100, 40, topLeft packs (1.5, 1.5) and size packs
                    // (97, 37).
                    long size = (long) Float.floatToRawIntBits(bounds.right - bounds.left - inset) << 32
                            | Float.floatToRawIntBits(bounds.bottom - bounds.top - inset) & 0xffffffffL;
                    // True when twice the rounded-up inset is wider than the smaller side. For
                    // example, a smaller side of 5 caps the inset at 3, and 6 > 5, so the shape is
                    // filled instead of stroked.
                    boolean fillsShape = inset * 2.0f > bounds.minDimension();
                    // A packed pair; the comparison below unpacks only its upper 32 bits as a
                    // float.
                    long radius = shape.radius;
                    StrokeStyle stroke = new StrokeStyle(inset, 0.0f, 0, 0, null, 30);
                    // Filled branch: the whole rounded rect is drawn with no stroke style when the
                    // border would cover the shape.
                    if (fillsShape) {
                        DrawingScope.drawRoundRect(drawBehind, brush, bounds.topLeft(), bounds.size(), radius, null, 240);
                    } else if (Float.intBitsToFloat((int) (radius >> 32)) < half) {
                        float clipLeft = bounds.left + inset;
                        float clipTop = bounds.top + inset;
                        float clipRight = bounds.right - inset;
                        float clipBottom = bounds.bottom - inset;
                        DrawState state = drawBehind.drawContext();
                        long savedSize = state.size();
                        // The canvas is saved before clipping and restored in finally, so the clip
                        // does not carry into later drawing even if drawRoundRect throws.
                        state.canvas().save();
                        try {
                            ((ClipTransform) state.transform).clipRect(clipLeft, clipTop, clipRight, clipBottom, 0);
                            DrawingScope.drawRoundRect(drawBehind, brush, bounds.topLeft(), bounds.size(), radius, null, 240);
                        } finally {
                            DrawSupport.restore(state, savedSize);
                        }
                    } else {
                        // Otherwise strokes the moved-in rect with width inset, using the corner
                        // radius that shrinkCorner derives from half the inset and the original
                        // radius.
                        DrawingScope.drawRoundRect(drawBehind, brush, topLeft, size, GeometryKit.shrinkCorner(half, radius), stroke, 208);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                IconModel icon = (IconModel) this.first;
                IconStyle style = (IconStyle) this.second;
                ComposableBlock content = (ComposableBlock) this.third;
                ClickKit.item(icon, style, content, (UiComposer) receiver, ChangedFlags.update(385));
                return UnitResult.INSTANCE;
            }
            case 8: {
                UiModifier modifier = (UiModifier) this.first;
                ContainerStyle style = (ContainerStyle) this.second;
                ComposableBlock content = (ComposableBlock) this.third;
                ComponentKit.container(modifier, style, content, (UiComposer) receiver, ChangedFlags.update(3073));
                return UnitResult.INSTANCE;
            }
            case 9: {
                ArrayList urlList = (ArrayList) this.first;
                Callback context2 = (Callback) this.second;
                Action topContent = (Action) this.third;
                SharedFunctions.urlList(urlList, context2, topContent, (UiComposer) receiver, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            }
            case 10: {
                ContentHost host = (ContentHost) this.first;
                Controller controller = (Controller) this.second;
                ComposableBlock content = (ComposableBlock) this.third;
                host.show(controller, content, (UiComposer) receiver, ChangedFlags.update(521));
                return UnitResult.INSTANCE;
            }
            case 11: {
                UiModifier modifier = (UiModifier) this.first;
                SheetState sheetState = (SheetState) this.second;
                ComposableBlock scopeContent = (ComposableBlock) this.third;
                SheetKit.sheet(modifier, sheetState, scopeContent, (UiComposer) receiver, ChangedFlags.update(449));
                return UnitResult.INSTANCE;
            }
            case 12: {
                List list = (List) this.first;
                String selected = (String) this.second;
                Callback onSelect = (Callback) this.third;
                ChoiceKit.choices(list, selected, onSelect, (UiComposer) receiver, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            }
            case 13: {
                String item = (String) this.first;
                PlayState isPlaying = (PlayState) this.second;
                Callback onLongClick = (Callback) this.third;
                RowKit.textRow(item, isPlaying, onLongClick, (UiComposer) receiver, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            }
            case 14: {
                Callback onConfirm = (Callback) this.first;
                EditState editState = (EditState) this.second;
                MutableValue state = (MutableValue) this.third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // onConfirm goes through changed while editState goes through changedInstance;
                    // state is captured into ActionClick but not compared.
                    boolean changed = composer.changed(onConfirm) | composer.changedInstance(editState);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerSentinels.EMPTY) {
                        onClick = new ActionClick(onConfirm, editState, state, (byte) 14);
                        composer.updateRememberedValue(onClick);
                    }
                    // Content block is created once and shared
                    ComposableBlock content = ClickKit.cachedButtonContent;
                    // Same lazy static cache pattern as kind 3, but stored in
                    // ClickKit.cachedButtonContent with its own block key and body tag.
                    if (content == null) {
                        BlockBody body = new BlockBody((byte) 14);
                        content = ClickKit.cachedButtonContent = new ComposableBlock(109566212, false, body);
                    }
                    ButtonKit.button((Action) onClick, null, false, null, null, null, content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 15: {
                UiModifier modifier = (UiModifier) this.first;
                ScrollPosition scrollPosition = (ScrollPosition) this.second;
                ComposableBlock content2 = (ComposableBlock) this.third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The modifier is built outward from the caller's: padding first, then max
                    // height sizing, then scrolling bound to scrollPosition.
                    UiModifier sized = RowKit.height(PaddingModifiers.padding(modifier, 0.0f, 8.0f, 1), SizeMode.Max);
                    UiModifier scrolled = RowKit.scroll(sized, scrollPosition, true);
                    ColumnPolicy policy = ColumnLayout.measurePolicy(LayoutKit.columnArrangement, NodeProperties.columnAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierSupport.materialize(composer, scrolled);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeProperties.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeProperties.setLocals, composer, locals);
                    NodeUpdater.set(NodeProperties.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(NodeProperties.setModifier, composer, materialized);
                    // The content runs in the column scope with a fixed flag value of 6, so it
                    // gets the same flags whatever flags this call received.
                    content2.invoke(ColumnContext.INSTANCE, composer, Integer.valueOf(6));
                    // Closes the node group opened by startNode in this case.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 16: {
                Long timeMs = (Long) this.third;
                TimerScope scope = (TimerScope) this.first;
                Context context = (Context) this.second;
                SleepTimerKit.timerRow(timeMs, scope, context, (UiComposer) receiver, ChangedFlags.update(1));
                return UnitResult.INSTANCE;
            }
            // Scroll step. The remaining distance, target minus what listState has already
            // consumed, is turned into an offset and dispatched through the holder's logic. The
            // amount actually consumed is then added back to listState.
            case 17: {
                ScrollAccumulator listState = (ScrollAccumulator) this.first;
                ScrollLogic logic = (ScrollLogic) this.second;
                ScrollHolder holder = (ScrollHolder) this.third;
                float target = (Float) receiver;
                // For example, target 50 with 20 already consumed asks to dispatch 30. reverse
                // wraps both the delta sent out and the amount returned, so consumed is recorded
                // in target's direction.
                long delta = logic.toOffset(logic.reverse(target - listState.consumed));
                // Dispatch uses holder.logic as read at call time, which need not be the captured
                // logic used for the conversions.
                ScrollLogic current = holder.logic;
                float consumed = logic.reverse(logic.toDelta(current.dispatch(current.scope, delta, 1)));
                // Adding to the running total means repeated calls with a growing target only
                // dispatch the difference each time.
                listState.consumed += consumed;
                return UnitResult.INSTANCE;
            }
            case 18: {
                PagerModel pagerState = (PagerModel) this.first;
                UiModifier modifier = (UiModifier) this.second;
                ComposableBlock content = (ComposableBlock) this.third;
                PagerKit.pager(pagerState, modifier, content, (UiComposer) receiver, ChangedFlags.update(7));
                return UnitResult.INSTANCE;
            }
            case 19: {
                // Drag handler: dragTotal gathers every drag amount, and the cursor handle sits at
                // the start position plus that running total, not at the last delta alone.
                OffsetRef dragTotal = (OffsetRef) this.first;
                SelectionManager manager = (SelectionManager) this.second;
                OffsetRef startPosition = (OffsetRef) this.third;
                PointerChange change = (PointerChange) receiver;
                PointerOffset dragAmount = (PointerOffset) value;
                // The running total is written back into dragTotal, so it carries over to the next
                // event. For example, start (10, 0) with deltas (5, 0) then (3, 0) moves the
                // handle to (15, 0) and then (18, 0).
                long total = dragTotal.value = PointerOffset.plus(dragTotal.value, dragAmount.packed);
                long position = PointerOffset.plus(startPosition.value, total);
                manager.updateHandle(HandleKind.Cursor, position);
                // The pointer change is consumed, and haptics fire, only when updateSelection
                // reports a change. Haptics are skipped when none are attached.
                if (manager.updateSelection(manager.dragPosition())) {
                    change.consume();
                    HapticFeedback haptics = manager.haptics;
                    if (haptics != null) {
                        ((ViewHaptics) haptics).perform(9);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 20: {
                GridItem item2 = (GridItem) this.first;
                UiModifier modifier = (UiModifier) this.second;
                GridState gridState = (GridState) this.third;
                ChannelGridKit.grid(ChangedFlags.update(1), (UiComposer) receiver, modifier, gridState, item2);
                return UnitResult.INSTANCE;
            }
            // A row of two channel cards, each sized 96, 80, with a spacer sized 24, 80 between
            // them.
            case 21: {
                ChannelPair channelData = (ChannelPair) this.first;
                ClickListener onClick = (ClickListener) this.second;
                Action onAnimationFinished = (Action) this.third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    RowPolicy policy = RowLayout.measurePolicy(LayoutKit.rowArrangement, NodeProperties.rowAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierSupport.materialize(composer, EmptyModifier.INSTANCE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(NodeFactories.layoutNode);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeProperties.setMeasurePolicy, composer, policy);
                    NodeUpdater.set(NodeProperties.setLocals, composer, locals);
                    NodeUpdater.set(NodeProperties.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.commitKeyHash(composer);
                    NodeUpdater.set(NodeProperties.setModifier, composer, materialized);
                    UiModifier firstSize = SizeModifiers.size(EmptyModifier.INSTANCE, 96.0f, 80.0f);
                    // Each of the three ChannelGesture callbacks, tagged 0, 1 and 2, has its own
                    // remembered slot read in fixed order, and each is rebuilt whenever
                    // channelData changes instance.
                    boolean firstChanged = composer.changedInstance(channelData);
                    Object firstGesture = composer.rememberedValue();
                    if (firstChanged || firstGesture == ComposerSentinels.EMPTY) {
                        firstGesture = new ChannelGesture(channelData, (byte) 0);
                        composer.updateRememberedValue(firstGesture);
                    }
                    // First card: the observe callback on its size, followed by the firstKey
                    // modifier when channelData is non-null, or the empty modifier when it is
                    // null.
                    UiModifier firstModifier = PromptKit.observe(firstSize, (Callback) firstGesture).then(channelData != null ? SharedFunctions.modifierFor(channelData.firstKey) : EmptyModifier.INSTANCE);
                    long firstColor = ChannelGridKit.cardColor(channelData);
                    ClickHandler firstHandler = ChannelGridKit.clickHandler(onClick, composer);
                    // Both cards get the same channelData; the index, 0 here and 1 for the second
                    // card, tells them apart, and each gets its own handler from clickHandler.
                    ChannelGridKit.card(firstModifier, firstColor, channelData, 0, firstHandler, true, onAnimationFinished, composer, 196608, 0);
                    ChannelGridKit.spacer(SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f, 80.0f), composer, 0);
                    UiModifier secondSize = SizeModifiers.size(EmptyModifier.INSTANCE, 96.0f, 80.0f);
                    boolean secondChanged = composer.changedInstance(channelData);
                    Object secondGesture = composer.rememberedValue();
                    if (secondChanged || secondGesture == ComposerSentinels.EMPTY) {
                        secondGesture = new ChannelGesture(channelData, (byte) 1);
                        composer.updateRememberedValue(secondGesture);
                    }
                    UiModifier observed = PromptKit.observe(secondSize, (Callback) secondGesture);
                    boolean tapChanged = composer.changedInstance(channelData);
                    Object tapGesture = composer.rememberedValue();
                    if (tapChanged || tapGesture == ComposerSentinels.EMPTY) {
                        tapGesture = new ChannelGesture(channelData, (byte) 2);
                        composer.updateRememberedValue(tapGesture);
                    }
                    // Second card: the observe callback plus a tap gesture and the secondKey
                    // modifier, with its color taken from the station palette rather than
                    // cardColor.
                    ChannelGridKit.card(GeometryKit.withGesture(observed, (Callback) tapGesture).then(SharedFunctions.modifierFor(channelData.secondKey)), channelData.station.palette.color(), channelData, 1, ChannelGridKit.clickHandler(onClick, composer), true, onAnimationFinished, composer, 196608, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // Runs for any kind without its own case: it launches two effects against the
            // handler's controller and then shows the content through the host.
            default: {
                ClickHandler handler = (ClickHandler) this.first;
                ContentHost host = (ContentHost) this.second;
                ComposableBlock content = (ComposableBlock) this.third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) value;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Controller controller = handler.controller;
                    boolean firstChanged = composer.changedInstance(handler);
                    Object firstEffect = composer.rememberedValue();
                    if (firstChanged || firstEffect == ComposerSentinels.EMPTY) {
                        // The two ClickEffect variants, tagged 0 and 1, sit in separate remembered
                        // slots and are both rebuilt when the handler instance changes.
                        firstEffect = new ClickEffect(handler, null, (byte) 0);
                        composer.updateRememberedValue(firstEffect);
                    }
                    ComposeFunction effect = (ComposeFunction) firstEffect;
                    Class ownerClass = Controller.ownerType;
                    // Both effects are launched against the same controller, in a fixed order,
                    // before host.show renders the content.
                    EffectKit.launch(effect, composer, controller);
                    boolean secondChanged = composer.changedInstance(handler);
                    Object secondEffect = composer.rememberedValue();
                    if (secondChanged || secondEffect == ComposerSentinels.EMPTY) {
                        secondEffect = new ClickEffect(handler, null, (byte) 1);
                        composer.updateRememberedValue(secondEffect);
                    }
                    EffectKit.launch((ComposeFunction) secondEffect, composer, controller);
                    host.show(controller, content, composer, 520);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
