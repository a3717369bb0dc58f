/*
 * Draws the station editor screen in Jetpack Compose as a single Function3 whose kind byte selects
 * which part to emit. Kind 0 receives the scaffold's PaddingValues, lays out a padded scrolling
 * column, and places a bordered Card with capped width inside it. The card's content is a new
 * instance of this class with kind 1, built from the same constructor arguments. Any other kind
 * receives a ColumnScope and draws the form: an icon circle with an edit badge, name and URL
 * fields with error text, report links after certain stream errors, a description field and a save
 * button. Every displayed value comes from the StationUiState in stationState, while edits and
 * saving go to StationEditorViewModel through remembered callbacks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.galnevia.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Compose lambda taking a scope, a Composer and an Integer of changed flags, and always returning
 * Unit.
 */
public final class StationEditorContent implements Function3<Object, Object, Object, Object> {
    /**
     * Kind 0 casts scope to PaddingValues and any other kind casts it to ColumnScope. A kind that
     * does not match the caller's scope therefore fails with ClassCastException.
     */
    public final byte kind;
    public final StationEditorViewModel viewModel;
    /**
     * Used here only to build the icon's IconClickAction, which is remembered once on first
     * composition.
     */
    public final MutableState dialogOpen;
    /**
     * Read with getValue() for every field, error and flag. Reads during composition tie this
     * lambda to later changes of the state.
     */
    public final State stationState;
    /**
     * Given to both ReportAction instances, and its identity is part of their remember check.
     */
    public final Context context;

    public StationEditorContent(StationEditorViewModel viewModel, MutableState dialogOpen, State stationState, Context context, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.dialogOpen = dialogOpen;
        this.stationState = stationState;
        this.context = context;
    }

    /**
     * scope and changedFlags are cast according to kind. changedFlags carries the caller's change
     * bits for the scope argument.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        byte kind = this.kind;

        Unit unit = Unit.INSTANCE;
        // Fetched once and reused by every createNode call in both kinds.
        Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();

        switch (kind) {
            case 0: {
                // Card shell whose body is rendered by kind 1
                PaddingValues contentPadding = (PaddingValues) scope;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedFlags;
                // Acts as a null check: a null scope throws NullPointerException before any
                // composition work starts.
                contentPadding.getClass();

                // When bits 6 are clear, the caller has not said whether contentPadding changed.
                // The composer is asked, and 4 (changed) or 2 (same) is added to the flags.
                boolean changed = (flags & 6) == 0;
                if (changed) {
                    flags |= composer.changed(contentPadding) ? 4 : 2;
                }

                // Skipping happens only when the masked flags equal 18 and the composer allows it.
                // For example, flags 0x12 while skipping jump to skipToGroupEnd, while flags 0x14
                // always emit the column.
                if ((flags & 0x13) != 18 || !composer.getSkipping()) {
                    // The chain fills the size, insets by the scaffold padding, scrolls vertically
                    // and then adds 24 of padding. Because the 24 comes after the scroll, it
                    // belongs to the scrolled content.
                    Modifier columnModifier = Modifiers.padding(ScrollKt.verticalScroll(PaddingKt.padding(Sizing.fillSize, contentPadding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24.0F);
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getConstructor();
                    // startReusableNode must be followed by createNode on first insertion or by
                    // useNode on recomposition. The matching endNode comes after the Card.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    Function2 setter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    // The measure policy, composition locals, key hash and modifier are applied to
                    // the new node here. commitKeyHash runs only after the key hash has been set.
                    ComposeNodes.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeNodes.set(setter, composer, localMap);
                    Integer keyHashValue = keyHash;
                    setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodes.set(setter, composer, keyHashValue);
                    ComposeNodes.commitKeyHash(composer);
                    setter = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodes.set(setter, composer, materialized);
                    // The card fills the available width but never grows beyond 520.
                    Modifier cardWidth = Sizing.widthAtMost(SizeModifiers.fillWidth, 520.0F);
                    long borderColor = Palette.cardBorder;
                    ProvidableCompositionLocal localShapes = ShapesKt.getLocalShapes();
                    // The border and the Card both read the theme's large shape from LocalShapes,
                    // so the outline follows the card's corners.
                    Modifier cardModifier = Outlined.border(cardWidth, 1.0F, borderColor, ((Shapes) composer.consume(localShapes)).getLarge());
                    long containerColor = Palette.cardContainer;
                    CardColors cardColors = CardStyles.colors(containerColor, composer);
                    // The content lambda is remembered and wraps a kind-1 instance holding the
                    // same viewModel, states and context. That instance draws the form inside the
                    // card.
                    CardKt.Card(cardModifier, ((Shapes) composer.consume(localShapes)).getLarge(), cardColors, CardStyles.elevation(62, 8.0F, composer), null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1255668868, true, new StationEditorContent(viewModel, dialogOpen, stationState, context, (byte) 1), composer, 54),
                            composer, 196608, 16);
                    // Closes the column node opened before the Card.
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer2 = (Composer) composerArg;
                int flags = (Integer) changedFlags;
                // Null check on the ColumnScope, mirroring kind 0.
                columnScope.getClass();

                // This branch emits unless the flags masked with 0x11 equal 16 and the composer is
                // skipping. The scope itself is never compared, so only the caller's flags decide.
                if ((flags & 0x11) != 16 || !composer2.getSkipping()) {
                    Modifier.Companion companion = Modifier.Companion;
                    // The same 16 is used for the column's padding, the gap between form rows, and
                    // the gap between the two report links.
                    float spacing = 16.0F;
                    Modifier columnModifier2 = Modifiers.padding(companion, spacing);
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, null);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment, composer2, 48);
                    int columnKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer2, columnModifier2);
                    ComposeUiNode.Companion.getConstructor();
                    // Opens the outer column node. Its endNode is the last call of this branch,
                    // after the save button.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }

                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodes.set(setMeasurePolicy, composer2, columnPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodes.set(setLocals, composer2, columnLocals);
                    Integer columnKeyHashValue = columnKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodes.set(setKeyHash, composer2, columnKeyHashValue);
                    ComposeNodes.commitKeyHash(composer2);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodes.set(setModifier, composer2, columnMaterialized);

                    // Icon area with badge
                    Modifier iconAreaModifier = SizeModifiers.size(companion, 96.0F);
                    Alignment topStart = Alignment.Companion.getTopStart();
                    MeasurePolicy iconAreaPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                    int iconAreaKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap iconAreaLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier iconAreaMaterialized = ComposedModifierKt.materializeModifier(composer2, iconAreaModifier);
                    // Each nested layout repeats the same steps: start a node, create or reuse it,
                    // set its policy, locals, key hash and modifier, and later call endNode.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }

                    ComposeNodes.set(setMeasurePolicy, composer2, iconAreaPolicy);
                    ComposeNodes.set(setLocals, composer2, iconAreaLocals);
                    Support.updateKeyHash(iconAreaKeyHash, composer2, setKeyHash, composer2);
                    ComposeNodes.set(setModifier, composer2, iconAreaMaterialized);

                    // Box
                    Modifier alignedModifier = BoxScopeInstance.INSTANCE.align(companion, topStart);
                    Modifier circleSize = SizeModifiers.size(alignedModifier, 88.0F);
                    Shape circleShape = RoundedCornerShapeKt.getCircleShape();
                    // The circle is clipped before the background and click handling, so both
                    // follow the circle shape.
                    Modifier clipped = ClipKt.clip(circleSize, circleShape);
                    long iconBackground = Palette.iconBackground;
                    Shape rectangle = RectangleShapeKt.getRectangleShape();
                    Modifier circleModifier = hs.p(clipped, iconBackground, rectangle);
                    // Remembered once and never rebuilt, so the click action keeps the dialog state
                    // holder from the first composition.
                    Object iconClick = composer2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (iconClick == empty) {
                        iconClick = new IconClickAction(dialogOpen, (byte) 0);
                        composer2.updateRememberedValue(iconClick);
                    }

                    // Taps anywhere inside the clipped circle run the remembered IconClickAction.
                    Modifier clickableCircle = ComposeSupport.clickable(circleModifier, false, null, (Function0) iconClick, 15);
                    Alignment center = Alignment.Companion.getCenter();
                    // The circle centers its single child, either the bitmap or the text.
                    MeasurePolicy circlePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int circleKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap circleLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier circleMaterialized = ComposedModifierKt.materializeModifier(composer2, clickableCircle);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }

                    ComposeNodes.set(setMeasurePolicy, composer2, circlePolicy);
                    ComposeNodes.set(setLocals, composer2, circleLocals);
                    Support.updateKeyHash(circleKeyHash, composer2, setKeyHash, composer2);
                    ComposeNodes.set(setModifier, composer2, circleMaterialized);

                    // Image or Emoji
                    State uiState = stationState;
                    // A null bitmap selects the text branch.
                    Bitmap iconBitmap = BitmapLoader.rememberBitmap(((StationUiState) uiState.getValue()).iconPath, composer2);
                    if (iconBitmap != null) {
                        // Each branch opens a replaceable group with its own key. This lets
                        // Compose swap the image and the text cleanly when a bitmap appears or
                        // disappears.
                        composer2.startReplaceableGroup(1190758186);
                        ImageBitmap iconImage = AndroidImageBitmap_androidKt.asImageBitmap(iconBitmap);
                        // The image's content description comes from the station_icon string.
                        String iconDescription = StringResources_androidKt.stringResource(R.string.station_icon, composer2, 0);
                        Modifier fillSize = Sizing.fillSize;
                        // The bitmap is sized with fillSize, so it fills the 88 circle and is cut
                        // by its clip.
                        ImageSupport.image(iconImage, iconDescription, fillSize, composer2, 24960);
                        composer2.endReplaceableGroup();
                    }
                    else {
                        composer2.startReplaceableGroup(1191203284);
                        String stationIconUrl = ((StationUiState) uiState.getValue()).iconPath;
                        // Values containing "/" are not shown as text
                        if (stationIconUrl != null && StringsKt.contains(stationIconUrl, "/", false)) {
                            stationIconUrl = null;
                        }

                        String emoji;
                        if (stationIconUrl != null) {
                            emoji = stationIconUrl;
                        }
                        else {
                            List defaultEmojis = CollectionsKt.emptyList();
                            String stationName = ((StationUiState) uiState.getValue()).name;
                            String stationUrl = ((StationUiState) uiState.getValue()).url;
                            // A fixed string is used whenever iconPath is null or contains "/".
                            emoji = "\uD83D\uDCFB";
                        }
                        // The text uses the theme's headlineLarge style.
                        TextStyle emojiStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getHeadlineLarge();
                        Texts.text(emoji, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, emojiStyle, composer2, 0, 0, 131070);
                        composer2.endReplaceableGroup();
                    }

                    // Closes the circle box. The badge that follows is still a child of the 96
                    // icon area.
                    composer2.endNode();

                    // Badge
                    Modifier badgeModifier = ClipKt.clip(SizeModifiers.size(BoxScopeInstance.INSTANCE.align(companion, Alignment.Companion.getBottomEnd()), 28.0F), circleShape);
                    ProvidableCompositionLocal localColorScheme = ColorSchemeKt.getLocalColorScheme();
                    // The badge fill is the color scheme's primary color.
                    long primaryColor = ColorSchemes.primary((ColorScheme) composer2.consume(localColorScheme));
                    Modifier badgeBackground = hs.p(badgeModifier, primaryColor, rectangle);
                    MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                    int badgeKeyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap badgeLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer2, badgeBackground);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    }
                    else {
                        composer2.useNode();
                    }

                    ComposeNodes.set(setMeasurePolicy, composer2, badgePolicy);
                    ComposeNodes.set(setLocals, composer2, badgeLocals);
                    Support.updateKeyHash(badgeKeyHash, composer2, setKeyHash, composer2);
                    ComposeNodes.set(setModifier, composer2, badgeMaterialized);

                    // IconView
                    int iconFlags = 384;
                    ImageVector editIcon = jj2.F();
                    // The badge icon reuses the station_icon string as its description.
                    String iconLabel = StringResources_androidKt.stringResource(R.string.station_icon, composer2, 0);
                    // The icon is tinted with onPrimary, the scheme color paired with the primary
                    // badge fill.
                    long onPrimaryColor = ColorSchemes.onPrimary((ColorScheme) composer2.consume(localColorScheme));
                    Icons.icon(editIcon, iconLabel, SizeModifiers.size(companion, 16.0F), onPrimaryColor, composer2, iconFlags, 0);
                    // The first endNode closes the badge and the second closes the 96 icon area.
                    composer2.endNode();
                    composer2.endNode();

                    // Name field
                    String nameText = ((StationUiState) uiState.getValue()).name;
                    boolean modelChanged = composer2.changedInstance(viewModel);
                    Object onNameChange = composer2.rememberedValue();
                    // The listener is rebuilt on first composition or when the viewModel instance
                    // changes. Edits therefore always reach onNameChange of the current viewModel,
                    // never a stale one.
                    if (modelChanged || onNameChange == empty) {
                        MethodRef nameListener = new MethodRef(1, viewModel, StationEditorViewModel.class, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, (byte) 1);
                        composer2.updateRememberedValue(nameListener);
                        onNameChange = nameListener;
                    }

                    Modifier fillWidth = SizeModifiers.fillWidth;
                    // A non-null nameError both marks the field as erroneous and supplies its
                    // supporting text.
                    boolean nameHasError = ((StationUiState) uiState.getValue()).nameError != null;
                    Integer nameError = ((StationUiState) uiState.getValue()).nameError;
                    Function2 nameSupportingText;
                    // Both outcomes open a group with distinct keys, even the empty one, so the
                    // slot layout stays aligned when an error appears or clears.
                    if (nameError == null) {
                        composer2.startReplaceableGroup(468765502);
                        composer2.endReplaceableGroup();
                        nameSupportingText = null;
                    }
                    else {
                        composer2.startReplaceableGroup(468765503);
                        int nameErrorRes = nameError.intValue();
                        // ErrorTextBlock receives the Integer from nameError, and the lambda is
                        // remembered under its own key.
                        nameSupportingText = ComposableLambdaKt.rememberComposableLambda(1412391202, true, new ErrorTextBlock(nameErrorRes, (byte) 0), composer2, 54);
                        composer2.endReplaceableGroup();
                    }
                    TextFieldColors nameColors = OutlinedTextFieldDefaults.INSTANCE.colors(composer2, 6);
                    Shape nameShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    // fillWidth makes the field span the column. The label comes from
                    // Labels.nameLabel.
                    Outlined.textField(nameText, (Function1) onNameChange, fillWidth, false, null, Labels.nameLabel,
                            nameSupportingText,
                            nameHasError, null, null, null, false, 0, 0,
                            nameShape, nameColors, composer2, 1573248, 0, 2084792);

                    // URL field
                    String urlText = ((StationUiState) uiState.getValue()).url;
                    boolean modelChanged2 = composer2.changedInstance(viewModel);
                    Object onUrlChange = composer2.rememberedValue();
                    if (modelChanged2 || onUrlChange == empty) {
                        MethodRef urlListener = new MethodRef(1, viewModel, StationEditorViewModel.class, "onUrlChange", "onUrlChange(Ljava/lang/String;)V", 0, (byte) 2);
                        composer2.updateRememberedValue(urlListener);
                        onUrlChange = urlListener;
                    }

                    // The URL error is errorRes, the same value that decides below whether the
                    // report links appear.
                    boolean urlHasError = ((StationUiState) uiState.getValue()).errorRes != null;
                    Integer urlError = ((StationUiState) uiState.getValue()).errorRes;
                    Function2 urlSupportingText;
                    if (urlError == null) {
                        composer2.startReplaceableGroup(469534302);
                        composer2.endReplaceableGroup();
                        urlSupportingText = null;
                    }
                    else {
                        composer2.startReplaceableGroup(469534303);
                        int urlErrorRes = urlError.intValue();
                        urlSupportingText = ComposableLambdaKt.rememberComposableLambda(1582977931, true, new ErrorTextBlock(urlErrorRes, (byte) 1), composer2, 54);
                        composer2.endReplaceableGroup();
                    }
                    TextFieldColors urlColors = OutlinedTextFieldDefaults.INSTANCE.colors(composer2, 6);
                    Shape urlShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    Outlined.textField(urlText, (Function1) onUrlChange, fillWidth, false, null, Labels.urlLabel,
                            urlSupportingText,
                            urlHasError, null, null, null, false, 0, 0,
                            urlShape, urlColors, composer2, 1573248, 0, 2084792);

                    // Report links for unreachable or blocked streams
                    Integer errorRes = ((StationUiState) uiState.getValue()).errorRes;
                    // The links appear when errorRes is error_stream_unreachable or
                    // error_stream_blocked_vpn. For example, a null errorRes fails both checks and
                    // no row is drawn.
                    boolean streamError = errorRes != null && errorRes.intValue() == R.string.error_stream_unreachable;
                    if (!streamError) {
                        Integer vpnErrorRes = ((StationUiState) uiState.getValue()).errorRes;
                        streamError = vpnErrorRes != null && vpnErrorRes.intValue() == R.string.error_stream_blocked_vpn;
                    }

                    if (streamError) {
                        composer2.startReplaceableGroup(470091404);
                        // The report text is formatted with the current station URL as its
                        // argument.
                        Object[] bodyArgs = new Object[]{((StationUiState) uiState.getValue()).url};
                        String reportBody = StringResources_androidKt.stringResource(R.string.feedback_stream_not_found_body, bodyArgs, composer2, 0);

                        // The two links sit in a top-aligned row with the same gap of 16.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(spacing, null), Alignment.Companion.getTop(), composer2, 0);
                        int rowKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, companion);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(nodeFactory);
                        }
                        else {
                            composer2.useNode();
                        }

                        ComposeNodes.set(setMeasurePolicy, composer2, rowPolicy);
                        ComposeNodes.set(setLocals, composer2, rowLocals);
                        Support.updateKeyHash(rowKeyHash, composer2, setKeyHash, composer2);
                        ComposeNodes.set(setModifier, composer2, rowMaterialized);

                        String githubLabel = StringResources_androidKt.stringResource(R.string.addstation_report_github, composer2, 0);
                        long linkColor = Palette.linkText;
                        ProvidableCompositionLocal localTypography = TypographyKt.getLocalTypography();
                        TextStyle githubStyle = ((Typography) composer2.consume(localTypography)).getBodyMedium();
                        // The single | evaluates both changed() calls on every pass, keeping the
                        // composer's slot reads in step. The action is rebuilt when the context
                        // instance or the report text changes, so a new URL gives a new body.
                        boolean githubChanged = composer2.changedInstance(context) | composer2.changed(reportBody);
                        Object githubAction = composer2.rememberedValue();
                        if (githubChanged || githubAction == empty) {
                            // Kind 0 of ReportAction belongs to the github label; the email label
                            // below uses kind 1 with the same context and text.
                            githubAction = new ReportAction(context, reportBody, (byte) 0);
                            composer2.updateRememberedValue(githubAction);
                        }
                        // The label is made clickable and drawn in Palette.linkText with
                        // bodyMedium style.
                        Texts.text(githubLabel, ComposeSupport.clickable(companion, false, null, (Function0) githubAction, 15), linkColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                githubStyle, composer2, 0, 0, 131064);

                        String emailLabel = StringResources_androidKt.stringResource(R.string.addstation_report_email, composer2, 0);
                        TextStyle emailStyle = ((Typography) composer2.consume(localTypography)).getBodyMedium();
                        // Same rebuild rule as the github action, checked separately because each
                        // action has its own remembered slot.
                        boolean emailChanged = composer2.changedInstance(context) | composer2.changed(reportBody);
                        Object emailAction = composer2.rememberedValue();
                        if (emailChanged || emailAction == empty) {
                            emailAction = new ReportAction(context, reportBody, (byte) 1);
                            composer2.updateRememberedValue(emailAction);
                        }
                        Texts.text(emailLabel, ComposeSupport.clickable(companion, false, null, (Function0) emailAction, 15), linkColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                emailStyle, composer2, 0, 0, 131064);
                        // Closes the row node first, then the group opened for the link branch.
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                    }
                    else {
                        // An empty group with its own key keeps the structure matching when no
                        // links are shown.
                        composer2.startReplaceableGroup(472063376);
                        composer2.endReplaceableGroup();
                    }

                    // Description field
                    String description = ((StationUiState) uiState.getValue()).description;
                    boolean modelChanged3 = composer2.changedInstance(viewModel);
                    Object onDescriptionChange = composer2.rememberedValue();
                    if (modelChanged3 || onDescriptionChange == empty) {
                        MethodRef descriptionListener = new MethodRef(1, viewModel, StationEditorViewModel.class, "onDescriptionChange", "onDescriptionChange(Ljava/lang/String;)V", 0, (byte) 3);
                        composer2.updateRememberedValue(descriptionListener);
                        onDescriptionChange = descriptionListener;
                    }

                    int fieldChanged = 1573248;
                    int fieldChanged1 = 12582912;
                    int fieldDefaults = 1966008;
                    TextFieldColors descriptionColors = OutlinedTextFieldDefaults.INSTANCE.colors(composer2, 6);
                    Shape descriptionShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    // Unlike the name and URL calls, this one passes null supporting text, false
                    // for the error flag and true at the twelfth argument, with its own flag
                    // integers.
                    Outlined.textField(description, (Function1) onDescriptionChange, fillWidth, false, null, Labels.descriptionLabel,
                            null,
                            false, null, null, null, true, 0, 0,
                            descriptionShape, descriptionColors, composer2, fieldChanged, fieldChanged1, fieldDefaults);

                    // Save button
                    boolean modelChanged4 = composer2.changedInstance(viewModel);
                    Object saveAction = composer2.rememberedValue();
                    // Rebuilt on first composition or when the viewModel instance changes, so the
                    // button calls save on the current viewModel.
                    if (modelChanged4 || saveAction == empty) {
                        saveAction = new KindedTask(0, viewModel, StationEditorViewModel.class, "save", "save()V", 0, (byte) 0);
                        composer2.updateRememberedValue(saveAction);
                    }

                    // The button is enabled only while isSaving is false. For example, once
                    // isSaving is true, further taps are ignored until the state clears it.
                    boolean enabled = !((StationUiState) uiState.getValue()).isSaving;
                    float buttonHeight = 56.0F;
                    // The button spans the full width and is 56 high.
                    Modifier buttonModifier = Sizing.height(fillWidth, buttonHeight);
                    Shape buttonShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    // The button's content lambda receives the whole uiState State, not a single
                    // value.
                    Function3 buttonContent = (Function3) ComposableLambdaKt.rememberComposableLambda(144266466, true, new AlarmContentLambda(uiState, (byte) 0), composer2, 54);
                    ButtonKt.Button((Function0) saveAction, buttonModifier, enabled, buttonShape, null, null, null, null, null, buttonContent, composer2, 805306416, 496);
                    // Closes the outer column node opened at the start of this branch.
                    composer2.endNode();
                }
                else {
                    // Keeps the previous output for this group when the skip conditions hold.
                    composer2.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
