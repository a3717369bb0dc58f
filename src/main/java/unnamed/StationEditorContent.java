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
 * Renders the add-station editor. Kind 0 draws the outer card and any other kind draws the form
 * inside it. One class serves both so the card can hand its own fields to the inner block
 * unchanged.
 */
public final class StationEditorContent implements Function3<Object, Object, Object, Object> {
    public final byte kind;
    public final StationEditorViewModel viewModel;
    public final MutableState callbacks;
    public final State stationState;
    public final Context context;

    public StationEditorContent(StationEditorViewModel viewModel, MutableState callbacks, State stationState, Context context, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.stationState = stationState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        byte kind = this.kind;

        Unit unit = Unit.INSTANCE;
        Function0<ComposeUiNode> setValue = ComposeUiNode.Companion.getConstructor();

        switch (kind) {
            case 0: {
                // Card shell whose body is rendered by kind 1
                PaddingValues dialogScaffold = (PaddingValues) scope;
                Composer composer = (Composer) composerArg;
                int modifier = (Integer) changedFlags;
                dialogScaffold.getClass();

                // The scope's change bits are zero when the caller did not say whether it changed,
                // so the composer is asked. 4 marks it changed and 2 marks it unchanged.
                boolean changed = (modifier & 6) == 0;
                if (changed) {
                    modifier |= composer.changed(dialogScaffold) ? 4 : 2;
                }

                // The body is skipped only when the masked flags equal 18. Any other combination,
                // including a changed scope, makes it run.
                if ((modifier & 0x13) != 18 || !composer.getSkipping()) {
                    // Scaffold padding is applied before scrolling so the scroll area sits inside
                    // it, then 24 of inner padding is added on every side.
                    Modifier modifier1 = Modifiers.padding(ScrollKt.verticalScroll(PaddingKt.padding(Sizing.fillSize, dialogScaffold), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24.0F);
                    Alignment.Horizontal layoutId = Alignment.Companion.getStart();
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), layoutId, composer, 48);
                    int positionId = composer.getCompoundKeyHash();
                    CompositionLocalMap layoutDirection = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, modifier1);
                    ComposeUiNode.Companion.getConstructor();
                    // Every node here follows one order: start it, create it when inserting or
                    // reuse it otherwise, set policy, locals, key hash, then modifier. Each node
                    // is closed with endGroup(true).
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(setValue);
                    } else {
                        composer.useNode();
                    }

                    Function2 source = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodes.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
                    ComposeNodes.set(source, composer, layoutDirection);
                    Integer shouldClamp = positionId;
                    source = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodes.set(source, composer, shouldClamp);
                    ComposeNodes.commitKeyHash(composer);
                    source = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodes.set(source, composer, boxMaterialized);
                    // The card fills the width but stops at 520, so it does not stretch across
                    // wide screens.
                    Modifier clippedModifier2 = Sizing.widthAtMost(SizeModifiers.fillWidth, 520.0F);
                    long color = Palette.cardBorder;
                    ProvidableCompositionLocal localBackgroundColor = ShapesKt.getLocalShapes();
                    Modifier modifier3 = Outlined.border(clippedModifier2, 1.0F, color, ((Shapes) composer.consume(localBackgroundColor)).getLarge());
                    long stroke = Palette.cardContainer;
                    CardColors border = CardStyles.colors(stroke, composer);
                    // The card body is this same class with kind 1, built from the same view
                    // model, holders, state and context.
                    CardKt.Card(modifier3, ((Shapes) composer.consume(localBackgroundColor)).getLarge(), border, CardStyles.elevation(62, 8.0F, composer), null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-1255668868, true, new StationEditorContent(viewModel, callbacks, stationState, context, (byte) 1), composer, 54),
                            composer, 196608, 16);
                    // Closes the column node started above.
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                ColumnScope columnScaffold = (ColumnScope) scope;
                Composer composer2 = (Composer) composerArg;
                int interactionSource = (Integer) changedFlags;
                columnScaffold.getClass();

                // Same skip rule as kind 0, but with mask 0x11 against 16, since this scope's
                // change bits are never checked.
                if ((interactionSource & 0x11) != 16 || !composer2.getSkipping()) {
                    Modifier.Companion fillMax = Modifier.Companion;
                    float width = 16.0F;
                    Modifier maxSize4 = Modifiers.padding(fillMax, width);
                    Alignment.Horizontal layoutId3 = Alignment.Companion.getStart();
                    // Children are spaced 16 apart, matching the 16 padding around them.
                    SpacedArrangement sizeSpec4 = new SpacedArrangement(width, null);
                    MeasurePolicy distributionStrategy = ColumnKt.columnMeasurePolicy(sizeSpec4, layoutId3, composer2, 48);
                    int shadowParams = composer2.getCompoundKeyHash();
                    CompositionLocalMap agsl = composer2.getCurrentCompositionLocalMap();
                    Modifier animatedConstant = ComposedModifierKt.materializeModifier(composer2, maxSize4);
                    ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(setValue);
                    }
                    else {
                        composer2.useNode();
                    }

                    Function2 errorHandler = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeNodes.set(errorHandler, composer2, distributionStrategy);
                    Function2 minError = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeNodes.set(minError, composer2, agsl);
                    Integer layoutIntent = shadowParams;
                    Function2 sizeConstraint = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeNodes.set(sizeConstraint, composer2, layoutIntent);
                    ComposeNodes.commitKeyHash(composer2);
                    Function2 aspectRatio = ComposeUiNode.Companion.getSetModifier();
                    ComposeNodes.set(aspectRatio, composer2, animatedConstant);

                    // Icon area with badge
                    Modifier modifier4 = SizeModifiers.size(fillMax, 96.0F);
                    Alignment horizontalBias3 = Alignment.Companion.getTopStart();
                    MeasurePolicy engineId2 = BoxKt.maybeCachedBoxMeasurePolicy(horizontalBias3, false);
                    int tipText2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap calendarSystem2 = composer2.getCurrentCompositionLocalMap();
                    Modifier maxSize5 = ComposedModifierKt.materializeModifier(composer2, modifier4);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(setValue);
                    }
                    else {
                        composer2.useNode();
                    }

                    ComposeNodes.set(errorHandler, composer2, engineId2);
                    ComposeNodes.set(minError, composer2, calendarSystem2);
                    Support.updateKeyHash(tipText2, composer2, sizeConstraint, composer2);
                    ComposeNodes.set(aspectRatio, composer2, maxSize5);

                    // Box
                    Modifier boxPadding = BoxScopeInstance.INSTANCE.align(fillMax, horizontalBias3);
                    Modifier maxSize10 = SizeModifiers.size(boxPadding, 88.0F);
                    Shape animatable = RoundedCornerShapeKt.getCircleShape();
                    Modifier clipped2 = ClipKt.clip(maxSize10, animatable);
                    long topMargin = Palette.iconBackground;
                    Shape ytMusicResponseIndex1 = RectangleShapeKt.getRectangleShape();
                    Modifier doubleTap4 = hs.p(clipped2, topMargin, ytMusicResponseIndex1);
                    MutableState text = callbacks;
                    // Remembered once and never rebuilt, so the click action keeps the callbacks
                    // holder from the first composition.
                    Object ccInfo = composer2.rememberedValue();
                    Object left = Composer.Companion.getEmpty();
                    if (ccInfo == left) {
                        ccInfo = new IconClickAction(text, (byte) 0);
                        composer2.updateRememberedValue(ccInfo);
                    }

                    // The whole circle is the click target, not just the image inside it.
                    Modifier strokeWidth2 = ComposeSupport.clickable(doubleTap4, false, null, (Function0) ccInfo, 15);
                    Alignment keyYUp3 = Alignment.Companion.getCenter();
                    MeasurePolicy count4 = BoxKt.maybeCachedBoxMeasurePolicy(keyYUp3, false);
                    int dispatcher6 = composer2.getCompoundKeyHash();
                    CompositionLocalMap image4 = composer2.getCurrentCompositionLocalMap();
                    Modifier maxSize6 = ComposedModifierKt.materializeModifier(composer2, strokeWidth2);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(setValue);
                    } else {
                        composer2.useNode();
                    }

                    ComposeNodes.set(errorHandler, composer2, count4);
                    ComposeNodes.set(minError, composer2, image4);
                    Support.updateKeyHash(dispatcher6, composer2, sizeConstraint, composer2);
                    ComposeNodes.set(aspectRatio, composer2, maxSize6);

                    // Image or Emoji
                    State stationIcon = stationState;
                    // A bitmap loaded for the icon value wins. The text fallback runs only when
                    // none is returned.
                    Bitmap mensuralNote2 = BitmapLoader.rememberBitmap(((StationUiState) stationIcon.getValue()).iconPath, composer2);
                    if (mensuralNote2 != null) {
                        // The two branches use different group keys, so switching between image
                        // and text replaces the subtree instead of reusing slots.
                        composer2.startReplaceableGroup(1190758186);
                        ImageBitmap AaGelbe2 = AndroidImageBitmap_androidKt.asImageBitmap(mensuralNote2);
                        String pronumericTurkish = StringResources_androidKt.stringResource(R.string.station_icon, composer2, 0);
                        Modifier mediaQueryDb2 = Sizing.fillSize;
                        ImageSupport.image(AaGelbe2, pronumericTurkish, mediaQueryDb2, composer2, 24960);
                        composer2.endReplaceableGroup();
                    }
                    else {
                        composer2.startReplaceableGroup(1191203284);
                        String stationIconUrl = ((StationUiState) stationIcon.getValue()).iconPath;
                        // Values containing "/" are not shown as text
                        if (stationIconUrl != null && StringsKt.contains(stationIconUrl, "/", false)) {
                            stationIconUrl = null;
                        }

                        String emoji;
                        // A non-null value without a slash is drawn as text as-is. Otherwise a
                        // fixed fallback string is shown.
                        if (stationIconUrl != null) {
                            emoji = stationIconUrl;
                        }
                        else {
                            List defaultEmojis = CollectionsKt.emptyList();
                            String stationName = ((StationUiState) stationIcon.getValue()).name;
                            String amplification = ((StationUiState) stationIcon.getValue()).url;
                            emoji = "\uD83D\uDCFB";
                        }
                        TextStyle stationEditorDialog = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getHeadlineLarge();
                        Texts.text(emoji, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, stationEditorDialog, composer2, 0, 0, 131070);
                        composer2.endReplaceableGroup();
                    }

                    // Closes the 88 circle box. The badge below is its sibling inside the 96 box.
                    composer2.endNode();

                    // Badge
                    Modifier maxSize7 = ClipKt.clip(SizeModifiers.size(BoxScopeInstance.INSTANCE.align(fillMax, Alignment.Companion.getBottomEnd()), 28.0F), animatable);
                    ProvidableCompositionLocal stretchCursorHoverText = ColorSchemeKt.getLocalColorScheme();
                    long eyeColor = ColorSchemes.primary((ColorScheme) composer2.consume(stretchCursorHoverText));
                    Modifier doubleTap5 = hs.p(maxSize7, eyeColor, ytMusicResponseIndex1);
                    MeasurePolicy count5 = BoxKt.maybeCachedBoxMeasurePolicy(keyYUp3, false);
                    int dispatcher7 = composer2.getCompoundKeyHash();
                    CompositionLocalMap image5 = composer2.getCurrentCompositionLocalMap();
                    Modifier maxSize8 = ComposedModifierKt.materializeModifier(composer2, doubleTap5);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(setValue);
                    }
                    else {
                        composer2.useNode();
                    }

                    ComposeNodes.set(errorHandler, composer2, count5);
                    ComposeNodes.set(minError, composer2, image5);
                    Support.updateKeyHash(dispatcher7, composer2, sizeConstraint, composer2);
                    ComposeNodes.set(aspectRatio, composer2, maxSize8);

                    // IconView
                    int style = 384;
                    ImageVector email4 = jj2.F();
                    String desc = StringResources_androidKt.stringResource(R.string.station_icon, composer2, 0);
                    long arrow = ColorSchemes.onPrimary((ColorScheme) composer2.consume(stretchCursorHoverText));
                    Icons.icon(email4, desc, SizeModifiers.size(fillMax, 16.0F), arrow, composer2, style, 0);
                    // The first close ends the badge box and the second ends the 96 icon area.
                    composer2.endNode();
                    composer2.endNode();

                    // Name field
                    String nameText = ((StationUiState) stationIcon.getValue()).name;
                    StationEditorViewModel modelVersion = viewModel;
                    // The listener is rebuilt whenever the view model instance changes, so edits
                    // always go to the current model. The empty check covers the first
                    // composition.
                    boolean stable = composer2.changedInstance(modelVersion);
                    Object method = composer2.rememberedValue();
                    if (stable || method == left) {
                        MethodRef logTag = new MethodRef(1, modelVersion, StationEditorViewModel.class, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, (byte) 1);
                        composer2.updateRememberedValue(logTag);
                        method = logTag;
                    }

                    Modifier displayStyle2 = SizeModifiers.fillWidth;
                    // nameError holds a string resource id. Any non-null id both flags the field
                    // as an error and supplies its supporting text.
                    boolean hookClass2 = ((StationUiState) stationIcon.getValue()).nameError != null;
                    Integer nameError = ((StationUiState) stationIcon.getValue()).nameError;
                    Function2 shapeHidden;
                    if (nameError == null) {
                        // An empty group keeps the slot structure the same shape in both branches.
                        composer2.startReplaceableGroup(468765502);
                        composer2.endReplaceableGroup();
                        shapeHidden = null;
                    }
                    else {
                        composer2.startReplaceableGroup(468765503);
                        int nameErrorRes = nameError.intValue();
                        shapeHidden = ComposableLambdaKt.rememberComposableLambda(1412391202, true, new ErrorTextBlock(nameErrorRes, (byte) 0), composer2, 54);
                        composer2.endReplaceableGroup();
                    }
                    TextFieldColors nameColors = OutlinedTextFieldDefaults.INSTANCE.colors(composer2, 6);
                    Shape nameShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    Outlined.textField(nameText, (Function1) method, displayStyle2, false, null, Labels.nameLabel,
                            shapeHidden,
                            hookClass2, null, null, null, false, 0, 0,
                            nameShape, nameColors, composer2, 1573248, 0, 2084792);

                    // URL field
                    String rtspPort = ((StationUiState) stationIcon.getValue()).url;
                    boolean stable2 = composer2.changedInstance(modelVersion);
                    Object iopsConfig = composer2.rememberedValue();
                    // Same rebuild rule as the name listener, bound to onUrlChange.
                    if (stable2 || iopsConfig == left) {
                        MethodRef networkConfig = new MethodRef(1, modelVersion, StationEditorViewModel.class, "onUrlChange", "onUrlChange(Ljava/lang/String;)V", 0, (byte) 2);
                        composer2.updateRememberedValue(networkConfig);
                        iopsConfig = networkConfig;
                    }

                    boolean iopsBurst = ((StationUiState) stationIcon.getValue()).errorRes != null;
                    Integer urlError = ((StationUiState) stationIcon.getValue()).errorRes;
                    Function2 discipline;
                    if (urlError == null) {
                        composer2.startReplaceableGroup(469534302);
                        composer2.endReplaceableGroup();
                        discipline = null;
                    }
                    else {
                        composer2.startReplaceableGroup(469534303);
                        int urlErrorRes = urlError.intValue();
                        discipline = ComposableLambdaKt.rememberComposableLambda(1582977931, true, new ErrorTextBlock(urlErrorRes, (byte) 1), composer2, 54);
                        composer2.endReplaceableGroup();
                    }
                    TextFieldColors urlColors = OutlinedTextFieldDefaults.INSTANCE.colors(composer2, 6);
                    Shape urlShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    Outlined.textField(rtspPort, (Function1) iopsConfig, displayStyle2, false, null, Labels.urlLabel,
                            discipline,
                            iopsBurst, null, null, null, false, 0, 0,
                            urlShape, urlColors, composer2, 1573248, 0, 2084792);

                    // Report links for unreachable or blocked streams
                    Integer stationParam = ((StationUiState) stationIcon.getValue()).errorRes;
                    // Report links appear only for these two URL errors. Any other error just
                    // shows its message under the field.
                    boolean streamError = stationParam != null && stationParam.intValue() == R.string.error_stream_unreachable;
                    if (!streamError) {
                        Integer vpnParam = ((StationUiState) stationIcon.getValue()).errorRes;
                        streamError = vpnParam != null && vpnParam.intValue() == R.string.error_stream_blocked_vpn;
                    }

                    if (streamError) {
                        composer2.startReplaceableGroup(470091404);
                        Object[] debugData = new Object[]{((StationUiState) stationIcon.getValue()).url};
                        // The report body embeds the current URL, so it changes as the user edits
                        // the field.
                        String host = StringResources_androidKt.stringResource(R.string.feedback_stream_not_found_body, debugData, composer2, 0);

                        MeasurePolicy pedestrian2 = RowKt.rowMeasurePolicy(new SpacedArrangement(width, null), Alignment.Companion.getTop(), composer2, 0);
                        int middleAccept2 = composer2.getCompoundKeyHash();
                        CompositionLocalMap waker2 = composer2.getCurrentCompositionLocalMap();
                        Modifier dispatcherManager4 = ComposedModifierKt.materializeModifier(composer2, fillMax);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(setValue);
                        }
                        else {
                            composer2.useNode();
                        }

                        ComposeNodes.set(errorHandler, composer2, pedestrian2);
                        ComposeNodes.set(minError, composer2, waker2);
                        Support.updateKeyHash(middleAccept2, composer2, sizeConstraint, composer2);
                        ComposeNodes.set(aspectRatio, composer2, dispatcherManager4);

                        String remote = StringResources_androidKt.stringResource(R.string.addstation_report_github, composer2, 0);
                        long textAlertHidden = Palette.linkText;
                        ProvidableCompositionLocal typographyKey = TypographyKt.getLocalTypography();
                        TextStyle serverName = ((Typography) composer2.consume(typographyKey)).getBodyMedium();
                        Context flightId = context;
                        // Rebuilt when the context or the formatted body changes, so a link always
                        // carries the URL currently shown.
                        boolean flightLandingMode = composer2.changedInstance(flightId) | composer2.changed(host);
                        Object apiKey = composer2.rememberedValue();
                        if (flightLandingMode || apiKey == left) {
                            // Differs from the email link's action only by the byte passed in.
                            apiKey = new ReportAction(flightId, host, (byte) 0);
                            composer2.updateRememberedValue(apiKey);
                        }
                        Texts.text(remote, ComposeSupport.clickable(fillMax, false, null, (Function0) apiKey, 15), textAlertHidden, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                serverName, composer2, 0, 0, 131064);

                        String status = StringResources_androidKt.stringResource(R.string.addstation_report_email, composer2, 0);
                        TextStyle delimiter = ((Typography) composer2.consume(typographyKey)).getBodyMedium();
                        boolean bodyText = composer2.changedInstance(flightId) | composer2.changed(host);
                        Object flightDuration = composer2.rememberedValue();
                        if (bodyText || flightDuration == left) {
                            flightDuration = new ReportAction(flightId, host, (byte) 1);
                            composer2.updateRememberedValue(flightDuration);
                        }
                        Texts.text(status, ComposeSupport.clickable(fillMax, false, null, (Function0) flightDuration, 15), textAlertHidden, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                delimiter, composer2, 0, 0, 131064);
                        // Closes the row node, then the conditional group around it.
                        composer2.endNode();
                        composer2.endReplaceableGroup();
                    }
                    else {
                        // An empty group keeps the no-links branch the same shape as the links
                        // branch.
                        composer2.startReplaceableGroup(472063376);
                        composer2.endReplaceableGroup();
                    }

                    // Description field
                    String description = ((StationUiState) stationIcon.getValue()).description;
                    boolean stable3 = composer2.changedInstance(modelVersion);
                    Object reportCodecs = composer2.rememberedValue();
                    // Same rebuild rule as the other listeners, bound to onDescriptionChange.
                    if (stable3 || reportCodecs == left) {
                        MethodRef rawDesc = new MethodRef(1, modelVersion, StationEditorViewModel.class, "onDescriptionChange", "onDescriptionChange(Ljava/lang/String;)V", 0, (byte) 3);
                        composer2.updateRememberedValue(rawDesc);
                        reportCodecs = rawDesc;
                    }

                    int maxTail3 = 1573248;
                    int featureConfig3 = 12582912;
                    int endian2 = 1966008;
                    TextFieldColors descriptionColors = OutlinedTextFieldDefaults.INSTANCE.colors(composer2, 6);
                    Shape descriptionShape = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    Outlined.textField(description, (Function1) reportCodecs, displayStyle2, false, null, Labels.descriptionLabel,
                            null,
                            false, null, null, null, true, 0, 0,
                            descriptionShape, descriptionColors, composer2, maxTail3, featureConfig3, endian2);

                    // Save button
                    boolean stable4 = composer2.changedInstance(modelVersion);
                    Object saveAction = composer2.rememberedValue();
                    if (stable4 || saveAction == left) {
                        // Rebuilt with the view model like the field listeners, so save always
                        // targets the current instance.
                        saveAction = new KindedTask(0, modelVersion, StationEditorViewModel.class, "save", "save()V", 0, (byte) 0);
                        composer2.updateRememberedValue(saveAction);
                    }

                    // Save stays disabled while the state is busy, so it cannot be pressed again
                    // until busy clears.
                    boolean purpose = !((StationUiState) stationIcon.getValue()).isSaving;
                    float media4CC = 56.0F;
                    Modifier descriptionData = Sizing.height(displayStyle2, media4CC);
                    Shape line2 = MaterialTheme.INSTANCE.getShapes(composer2, 6).getMedium();
                    // The button content receives the state holder itself, not a value read here.
                    Function3 negate = (Function3) ComposableLambdaKt.rememberComposableLambda(144266466, true, new AlarmContentLambda(stationIcon, (byte) 0), composer2, 54);
                    ButtonKt.Button((Function0) saveAction, descriptionData, purpose, line2, null, null, null, null, null, negate, composer2, 805306416, 496);
                    // Closes the form column.
                    composer2.endNode();
                }
                else {
                    composer2.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
