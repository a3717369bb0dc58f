/*
 * Draws one station entry of a lazy list as composed UI nodes. The outer row holds the logo, a
 * column and a play button. The column holds a name row (the title and an optional podcast icon)
 * and a status row (an optional playing indicator and a status line). Each node is opened with
 * startReusableNode, created or reused depending on whether the composer is inserting, and given
 * its measure policy, locals, key hash and modifier. Nodes close with endNode in reverse order, so
 * the open and end calls must stay balanced.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Used as a three-argument composable lambda that takes the lazy item scope, the composer and the
 * changed flags.
 */
public final class StationListItem implements Function3 {
    public final boolean active;
    public final Action action;
    public final boolean error;
    public final String statusText;
    public final Station station;
    public final boolean playing;
    public final boolean starting;

    public StationListItem(Station station, boolean playing, Action action, boolean active, boolean starting, boolean error, String statusText) {
        this.station = station;
        this.playing = playing;
        this.action = action;
        this.active = active;
        this.starting = starting;
        this.error = error;
        this.statusText = statusText;
    }

    @Override
    public final Object invoke(Object drawScopeObj, Object composerObj, Object changedObj) {
        Station station = this.station;
        String logoUrl = station.logoUrl;
        LazyItemScope drawScope = (LazyItemScope) drawScopeObj;
        final Composer composer = (Composer) composerObj;
        final int changed = (Integer) changedObj;
        // Throws NullPointerException for a null scope before anything is emitted.
        drawScope.getClass();
        int v = (changed & 1) != 0 ? 1 : 0;
        // Skips the whole item, emitting no nodes, when bits 0x11 of the changed flags are 16 (the
        // station is unchanged) and the composer is skipping.
        if (!((changed & 0x11) != 16 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        // outer row
        Modifier modifier = CommonUtils.padding(SizeModifiers.fillWidth, 20.0f, 16.0f);
        SpacedArrangement spacing = new SpacedArrangement(16.0f, null);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(spacing, centerVertically, composer, 48);
        int hash = Long.hashCode(composer.getCompoundKeyHash());
        CompositionLocalMap curr = composer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion.getClass();
        // Opens the outer row node. When the composer is inserting, a new node is created from the
        // shared factory; otherwise the existing node is reused, and the setters below update it.
        // The factory and setter functions fetched here are reused for all four nodes.
        composer.startReusableNode();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        Updater.set(setMeasurePolicy, composer, rowMeasurePolicy);
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Updater.set(setLocalMap, composer, curr);
        Integer hashValue = hash;
        Function2 blk = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Updater.set(blk, composer, hashValue);
        Updater.commit(composer);
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Updater.set(setModifier, composer, rowModifier);

        // station logo: the loaded bitmap, else the text itself or a radio emoji
        String subtitle = station.subtitle;
        // When rememberBitmap yields a bitmap, it is shown as a 36 by 36 image clipped to a
        // circle; otherwise the else branch shows text at the same size.
        Bitmap logo = BitmapLoader.rememberBitmap(logoUrl, composer);
        Modifier base = Modifier.Companion;
        if (logo != null) {
            // Each branch opens a replace group with its own key, so the composer can tell the two
            // shapes apart when the logo appears or disappears.
            composer.startReplaceGroup(1203970126);
            ImageSupport.image(new AndroidImageBitmap(logo), null, UiFunctions.clip(SizeModifiers.size(base, 36.0f), RoundedCornerShapeKt.getCircleShape()), composer, 24624);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(1204278731);
            if (logoUrl != null) {
                // A logoUrl without a slash is shown as the text. A logoUrl with a slash, or a
                // null one, is logged with the station name and subtitle and replaced by the fixed
                // fallback string. For example, a path-like value whose bitmap is unavailable
                // shows the fallback.
                if (StringsKt.contains(logoUrl, "/", false)) {
                    logoUrl = null;
                }
                if (logoUrl == null) {
                    List records = StationLogger.records;
                    StationLogger.log(station.name, subtitle);
                    logoUrl = "\uD83D\uDCFB";
                }
            }
            else {
                List records = StationLogger.records;
                StationLogger.log(station.name, subtitle);
                logoUrl = "\uD83D\uDCFB";
            }

            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
            Texts.text(logoUrl, SizeModifiers.size(base, 36.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
            composer.endReplaceGroup();
        }

        // column with the name row and the status row
        Modifier modifier2 = FillModifiers.fill(1.0f);
        // The semantics block is remembered so that the same instance is reused across
        // compositions, which keeps the column's semantics modifier equal between them.
        Object wrapperObj = composer.rememberedValue();
        if (wrapperObj == Composer.Companion.getEmpty()) {
            wrapperObj = new SemanticsBlock((byte) 1);
            composer.updateRememberedValue(wrapperObj);
        }
        // Passing true merges the semantics of the column's descendants into one node.
        Modifier columnModifier = SemanticsModifierKt.semantics(modifier2, true, (Function1) wrapperObj);
        // The column's children are spaced 4 apart and aligned to the start.
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0f, null), Alignment.Companion.getStart(), composer, 6);
        int hash2 = Long.hashCode(composer.getCompoundKeyHash());
        CompositionLocalMap curr2 = composer.getCurrentCompositionLocalMap();
        Modifier partialModifier = ComposedModifierKt.materializeModifier(composer, columnModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Updater.set(setMeasurePolicy, composer, columnMeasurePolicy);
        Updater.set(setLocalMap, composer, curr2);
        // From here on, the key hash is set through Support.updateKeyHash instead of the direct
        // Updater.set plus commit used for the outer row.
        Support.updateKeyHash(hash2, composer, blk, composer);
        Updater.set(setModifier, composer, partialModifier);

        // name row
        MeasurePolicy nameRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0f, null), centerVertically, composer, 54);
        int hash3 = Long.hashCode(composer.getCompoundKeyHash());
        CompositionLocalMap curr3 = composer.getCurrentCompositionLocalMap();
        Modifier nameRowModifier = ComposedModifierKt.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Updater.set(setMeasurePolicy, composer, nameRowPolicy);
        Updater.set(setLocalMap, composer, curr3);
        Support.updateKeyHash(hash3, composer, blk, composer);
        Updater.set(setModifier, composer, nameRowModifier);
        // title
        String title = station.name;
        CompositionLocal mainStyle = TypographyKt.getLocalTypography();
        TextStyle style2 = ((Typography) composer.consume(mainStyle)).getTitleMedium();
        long titleColor = Palette.primaryText;
        if (!(1.0f > 0.0)) {
            throw new IllegalArgumentException("invalid weight; must be greater than zero");
        }
        // A layout weight of 1 lets the title take the width left over by the podcast icon.
        Texts.text(title, new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, style2, composer, 0, 24960, 110584);
        // The empty else group keeps both branches emitting a group with its own key.
        if (station.hasPodcasts) {
            composer.startReplaceGroup(529798855);
            Shared.podcastIcon(null, composer, 0);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(529858437);
            composer.endReplaceGroup();
        }
        // Closes the name row node, which was the last one opened.
        composer.endNode();

        // status row
        MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0f, null), centerVertically, composer, 54);
        int hash4 = Long.hashCode(composer.getCompoundKeyHash());
        CompositionLocalMap curr4 = composer.getCurrentCompositionLocalMap();
        Modifier statusRowModifier = ComposedModifierKt.materializeModifier(composer, base);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Updater.set(setMeasurePolicy, composer, statusRowPolicy);
        Updater.set(setLocalMap, composer, curr4);
        Support.updateKeyHash(hash4, composer, blk, composer);
        Updater.set(setModifier, composer, statusRowModifier);
        boolean playing = this.playing;
        boolean active = this.active;
        // The playing indicator appears only when this item is the active one and is playing.
        if (active && playing) {
            composer.startReplaceGroup(-1520727683);
            UiFunctions.playingIndicator(null, 0L, 0.0f, 0.0f, composer, 0);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(-1520667140);
            composer.endReplaceGroup();
        }

        // Each status flag counts only for the active item, so every inactive item ends up PAUSED.
        boolean isPlaying = active && playing;
        boolean isStarting = active && this.starting;
        boolean isError = active && this.error;
        PlaybackStatus currentState;
        // The priority is playing, then error, then starting. For example, an active item with
        // both error and starting set gives ERROR.
        if (isPlaying) {
            currentState = PlaybackStatus.PLAYING;
        }
        else if (isError) {
            currentState = PlaybackStatus.ERROR;
        }
        else if (isStarting) {
            currentState = PlaybackStatus.STARTING;
        }
        else {
            currentState = PlaybackStatus.PAUSED;
        }

        String str;
        // PLAYING with a status text shows that text. PLAYING without one falls to the next
        // branch, because it is not PAUSED, and shows the label resource for its state, as ERROR
        // and STARTING do.
        if (currentState == PlaybackStatus.PLAYING && (str = this.statusText) != null) {
            composer.startReplaceGroup(782264880);
            composer.endReplaceGroup();
        }
        else if (currentState != PlaybackStatus.PAUSED) {
            composer.startReplaceGroup(782267417);
            str = StringResources_androidKt.stringResource(PlaybackLabels.labelRes(currentState), composer, 0);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(-1519422056);
            composer.endReplaceGroup();
            // PAUSED shows the description, or the subtitle when the description is null or blank.
            // A description made only of spaces counts as blank.
            str = station.description;
            if (str != null) {
                if (StringsKt.isBlank(str)) {
                    str = null;
                }
                if (str == null) {
                    str = subtitle;
                }
            }
            else {
                str = subtitle;
            }
        }
        TextStyle style3 = ((Typography) composer.consume(mainStyle)).getLabelMedium();
        Texts.text(str, null, Palette.secondaryText, 0L, null, 0L, null, 0L, 2, false, 1, 0, style3, composer, 0, 24960, 110586);
        // These two calls close the status row and then the column.
        composer.endNode();
        composer.endNode();

        // The play button is emitted into the outer row after the column, using this item's action
        // and playing flag.
        Shared.playButton(0, this.action, composer, null, playing);
        // Closes the outer row that was opened first, which balances all four startReusableNode
        // calls.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
