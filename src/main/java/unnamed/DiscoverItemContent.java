/*
 * Composable item body for one discovery entry in a lazy list: a padded column holding a header
 * row and an indented details row. The header shows a fixed leading glyph and the item name. It
 * ends with a check icon when isAdded is true, or a tonal button that runs onClick. The details
 * row shows the subtitle, then, only when each applies, a compact count, an SSL warning icon and a
 * link button backed by an action remembered from context and item. Every layout node follows the
 * same sequence: startNode, create or reuse, then set policy, locals, key hash and modifier. Each
 * optional part sits in its own replace group.
 */
package unnamed;

import android.content.Context;

import com.galnevia.R;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DiscoverItemContent implements Function3 {
    /**
     * Handed straight to the add button as its action, so it is only reachable while isAdded is
     * false.
     */
    public final ObjectSupplier onClick;
    /**
     * Goes into the remembered link action; a change here, detected with changed, rebuilds that
     * action.
     */
    public final Context context;

    public final DiscoverItem item;
    /**
     * Chooses between the check icon and the add button at the end of the header.
     */
    public final boolean isAdded;

    public DiscoverItemContent(DiscoverItem discoverItem, boolean isAdded, ObjectSupplier objectSupplier, Context context) {
        this.item = discoverItem;
        this.isAdded = isAdded;
        this.onClick = objectSupplier;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        // The third argument is a set of change flags; the body runs unless flags & 17 equals
        // exactly 16 while the composer is skipping.
        int intValue = ((Integer) obj3).intValue();
        scope.getClass();
        // When the item is unchanged and the composer is skipping, the whole body is skipped through skipToGroupEnd and
        // the previous output is kept.
        if ((intValue & 17) != 16 || !composer.getSkipping()) {
            // Outer column: full width, padding 8 and 8, children spaced 4 apart and aligned to
            // the start.
            Modifier padded = CommonUtils.padding(SizeModifiers.fillWidth, 8.0f, 8.0f);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(4.0f, null), Alignment.Companion.getStart(), composer, 6);
            // Key hash, current locals and the materialized modifier are captured before startNode
            // and applied to the node by the setters that follow.
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            UiNode.companion.getClass();
            composer.startNode();
            // getInserting is true when this spot is composed for the first time, so a new node is
            // built from the factory; otherwise the existing node is reused and only the setters
            // update it.
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, locals);
            NodeUpdater.set(UiConstants.setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdater.commit(composer);
            NodeUpdater.set(UiConstants.setModifier, composer, materialized);
            // Header row: children spaced 8 apart and centred vertically, with no modifier of its
            // own.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, null), Alignment.Companion.getCenterVertically(), composer, 48);
            int headerKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, headerPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, headerLocals);
            KeyHashUpdater.apply(headerKeyHash, composer, UiConstants.setKeyHash, composer);
            NodeUpdater.set(UiConstants.setModifier, composer, headerModifier);
            List entries = NameLookup.entries;
            DiscoverItem discoverItem = this.item;
            String name = discoverItem.name;
            int count = discoverItem.count;
            NameLookup.lookup(name, discoverItem.label);
            CompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle displayStyle = ((Typography) composer.consume(typographyKey)).getDisplaySmall();
            // Leading glyph in a 36 square, set in the theme's displaySmall style.
            Texts.text("\ud83d\udcfb", SizeModifiers.size(EmptyModifier.INSTANCE, 36.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, displayStyle, composer, 48, 0, 131068);
            // FillModifiers.fill(1.0f) lets the name stretch across the row, in titleMedium and
            // the primary text colour.
            Texts.text(discoverItem.name, FillModifiers.fill(1.0f), Palette.primaryText, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((Typography) composer.consume(typographyKey)).getTitleMedium(), composer, 0, 24960, 110584);
            if (this.isAdded) {
                // Each branch opens a replace group with its own key, so the composer can tell
                // which branch was emitted before and swap content when isAdded flips.
                composer.startReplaceGroup(-1372581806);
                // The vector is built once on first use and kept in CheckIconHolder.check, so
                // later compositions and other items reuse it.
                ImageVector checkIcon = CheckIconHolder.check;
                if (checkIcon == null) {
                    ko1 builder = new ko1("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    p34 fill = new p34(ColorKt.Color(0xFF000000));
                    ArrayList list = new ArrayList<>(32);
                    // The path starts at (9, 16.17), draws the tick with absolute and relative
                    // line nodes, then closes.
                    list.add(new MoveTo(9.0f, 16.17f));
                    list.add(new LineTo(4.83f, 12.0f));
                    list.add(new RelativeLineTo(-1.42f, 1.41f));
                    list.add(new LineTo(9.0f, 19.0f));
                    list.add(new LineTo(21.0f, 7.0f));
                    list.add(new RelativeLineTo(-1.41f, -1.41f));
                    list.add(PathNode.Close.INSTANCE);
                    ko1.a(builder, list, fill);
                    checkIcon = builder.b();
                    CheckIconHolder.check = checkIcon;
                }
                // The content description comes from R.string.discover_added, and the tint is the
                // primary text colour.
                Icons.icon(checkIcon, StringResources_androidKt.stringResource(R.string.discover_added, composer, 0), null, Palette.primaryText, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1372323111);
                ComposableLambda addContent = SharedHelpers.addIconContent;
                // onClick is the button's action and addIconContent its content.
                TonalButtons.tonalIconButton(this.onClick, null, false, null, null, null, addContent, composer, 805306368, 510);
                composer.endReplaceGroup();
            }
            // Closes the header row; the column stays open for the details row.
            composer.endNode();
            // Indent of 44 lines the details up under the name: the 36 wide glyph plus the 8
            // spacing of the header row.
            Modifier indented = SidePadding.padding(EmptyModifier.INSTANCE, 44.0f, 0.0f, 0.0f, 0.0f, 14);
            MeasurePolicy detailsPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(8.0f, null), Alignment.Companion.getCenterVertically(), composer, 48);
            int detailsKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap detailsLocals = composer.getCurrentCompositionLocalMap();
            Modifier detailsModifier = ModifierMaterializer.materialize(composer, indented);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNodes.factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.setMeasurePolicy, composer, detailsPolicy);
            NodeUpdater.set(UiConstants.setLocals, composer, detailsLocals);
            KeyHashUpdater.apply(detailsKeyHash, composer, UiConstants.setKeyHash, composer);
            NodeUpdater.set(UiConstants.setModifier, composer, detailsModifier);
            // Subtitle from DiscoverItemText.subtitle, in bodySmall and the muted secondary colour
            // that the count and its icon also use.
            String resolvePrimaryText = DiscoverItemText.subtitle(discoverItem);
            TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
            long mutedColor = Palette.secondaryText;
            Texts.text(resolvePrimaryText, FillModifiers.fill(1.0f), mutedColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 0, 24960, 110584);
            // Only a positive count shows the counter; 0 or a negative count leaves an empty
            // group.
            if (count > 0) {
                composer.startReplaceGroup(-822132551);
                // The counter row keeps its icon and number 2 apart, centred vertically.
                MeasurePolicy countPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(2.0f, null), Alignment.Companion.getCenterVertically(), composer, 54);
                int countKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap countLocals = composer.getCurrentCompositionLocalMap();
                Modifier countModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(LayoutNodes.factory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(UiConstants.setMeasurePolicy, composer, countPolicy);
                NodeUpdater.set(UiConstants.setLocals, composer, countLocals);
                KeyHashUpdater.apply(countKeyHash, composer, UiConstants.setKeyHash, composer);
                NodeUpdater.set(UiConstants.setModifier, composer, countModifier);
                // Counter icon is 14 square, with no content description, tinted with the muted
                // colour.
                Icons.icon(StatIcons.counterIcon(), null, SizeModifiers.size(EmptyModifier.INSTANCE, 14.0f), mutedColor, composer, 432, 0);
                // Compact form of the count, e.g. 1.2k or 3.4M
                String string = count >= 999950 ? String.format(Locale.ROOT, "%.1fM", Arrays.copyOf(new Object[]{Double.valueOf(count / 1000000.0d)}, 1)) : count >= 1000 ? String.format(Locale.ROOT, "%.1fk", Arrays.copyOf(new Object[]{Double.valueOf(count / 1000.0d)}, 1)) : String.valueOf(count);
                // The 999950 cut-off above makes counts that would round to 1000.0k print in
                // millions instead. For example, 999950 prints 1.0M while 999949 prints 999.9k and
                // 999 prints 999. Locale.ROOT keeps the dot as the decimal separator.
                Texts.text(string, null, mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).getLabelSmall(), composer, 0, 0, 131066);
                // endNode closes the counter row node; endReplaceGroup closes its replace
                // group.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Empty replace group for the no-counter branch, with a key distinct from the
                // counter branch.
                composer.startReplaceGroup(-821391620);
                composer.endReplaceGroup();
            }
            // The warning icon appears only when hasSslIssue is set. Like the check icon, its
            // vector is built once and cached, here in WarningIconHolder.warning.
            if (discoverItem.hasSslIssue) {
                composer.startReplaceGroup(-821320785);
                ImageVector warningIcon = WarningIconHolder.warning;
                if (warningIcon == null) {
                    ko1 builder = new ko1("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = VectorDefaults.fillType;
                    p34 fill = new p34(ColorKt.Color(0xFF000000));
                    // Three closed sub-paths: a triangle from (1, 21) to (23, 21) and (12, 2),
                    // then two rectangles spanning x 11 to 13, one over y 16 to 18 and one over y
                    // 10 to 14.
                    PathBuilder path = new PathBuilder();
                    path.moveTo(1.0f, 21.0f);
                    path.horizontalLineToRelative(22.0f);
                    path.lineTo(12.0f, 2.0f);
                    path.lineTo(1.0f, 21.0f);
                    path.close();
                    path.moveTo(13.0f, 18.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineToRelative(2.0f);
                    path.close();
                    path.moveTo(13.0f, 14.0f);
                    path.horizontalLineToRelative(-2.0f);
                    path.verticalLineToRelative(-4.0f);
                    path.horizontalLineToRelative(2.0f);
                    path.verticalLineToRelative(4.0f);
                    path.close();
                    ko1.a(builder, path.getNodes(), fill);
                    warningIcon = builder.b();
                    WarningIconHolder.warning = warningIcon;
                }
                // The content description comes from R.string.discover_ssl_warning. The colour is
                // warningColor from the local AppColors, and the icon is 16 square.
                String warningText = StringResources_androidKt.stringResource(R.string.discover_ssl_warning, composer, 0);
                long warningColor = ((AppColors) composer.consume(ColorLocals.localColors)).warningColor;
                Icons.icon(warningIcon, warningText, SizeModifiers.size(EmptyModifier.INSTANCE, 16.0f), warningColor, composer, 384, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-821013668);
                composer.endReplaceGroup();
            }
            // The link button appears only when link has a non-whitespace character; an empty or
            // all-space link leaves an empty group.
            if (!StringsKt.isBlank(discoverItem.link)) {
                composer.startReplaceGroup(-820943639);
                Context context = this.context;
                // The non-short-circuit | makes both changed calls run every time; each compares
                // its argument with the value stored in its own slot and stores the new one.
                boolean changed = composer.changed(context) | composer.changed(discoverItem);
                Object remembered = composer.rememberedValue();
                // The action is rebuilt when context or item changed, or on first composition when
                // the slot still holds the Empty marker. Otherwise the stored instance is reused.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ContextItemAction(context, discoverItem, (byte) 6);
                    composer.updateRememberedValue(remembered);
                }
                // The link button is 24 square and draws linkIconContent.
                IconButtons.iconButton((ObjectSupplier) remembered, SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f), false, null, null, SharedHelpers.linkIconContent, composer, 1572912, 60);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-820402596);
                composer.endReplaceGroup();
            }
            // Closes the details row.
            composer.endNode();
            // Closes the outer column opened before the header row.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
