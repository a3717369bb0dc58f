package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.galnevia.R;

import java.util.List;

/**
 * Renders the add-station editor. Kind 0 draws the outer card and any other kind draws the form
 * inside it. One class serves both so the card can hand its own fields to the inner block
 * unchanged.
 */
public final class StationEditorContent implements Callback3 {
    public final byte kind;
    public final AddStationViewModel viewModel;
    public final MutableHolder callbacks;
    public final StateValue stationState;
    public final Context context;

    public StationEditorContent(AddStationViewModel viewModel, MutableHolder callbacks, StateValue stationState, Context context, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.stationState = stationState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedFlags) {
        byte kind = this.kind;

        UnitValue unit = UnitValue.INSTANCE;
        NodeFactory setValue = NodeFactories.layoutNode;

        switch (kind) {
            case 0: {
                // Card shell whose body is rendered by kind 1
                PaddingSpec dialogScaffold = (PaddingSpec) scope;
                ComposeContext composer = (ComposeContext) composerArg;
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
                if (composer.shouldRun(modifier & 1, (modifier & 0x13) != 18)) {
                    // Scaffold padding is applied before scrolling so the scroll area sits inside
                    // it, then 24 of inner padding is added on every side.
                    UiModifier modifier1 = UiHelpers.padding(UiHelpers.verticalScroll(UiHelpers.paddingBy(Sizing.fillSize, dialogScaffold), UiHelpers.rememberScroll(composer), true), 24.0F);
                    HorizontalAlignment layoutId = LayoutScope.columnAlignment;
                    ColumnPolicy measurePolicy = Columns.policy(Arrangements.top, layoutId, composer, 48);
                    int positionId = Long.hashCode(composer.keyHash);
                    LocalValues layoutDirection = composer.currentLocals();
                    UiModifier boxMaterialized = ModifierSupport.materialize(composer, modifier1);
                    NodeCompanion.instance.getClass();
                    // Every node here follows one order: start it, create it when inserting or
                    // reuse it otherwise, set policy, locals, key hash, then modifier. Each node
                    // is closed with endGroup(true).
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(setValue);
                    } else {
                        composer.useNode();
                    }

                    NodeSetter source = LayoutScope.setLocals;
                    Nodes.update(LayoutScope.setPolicy, composer, measurePolicy);
                    Nodes.update(source, composer, layoutDirection);
                    Integer shouldClamp = positionId;
                    source = LayoutScope.setKeyHash;
                    Nodes.update(source, composer, shouldClamp);
                    Nodes.afterKeyHash(composer);
                    source = LayoutScope.setModifier;
                    Nodes.update(source, composer, boxMaterialized);
                    // The card fills the width but stops at 520, so it does not stretch across
                    // wide screens.
                    UiModifier clippedModifier2 = Sizing.widthAtMost(Sizing.fillWidth, 520.0F);
                    long color = Palette.cardBorder;
                    LocalKey localBackgroundColor = ShapeLocals.shapes;
                    UiModifier modifier3 = Outlined.border(clippedModifier2, 1.0F, color, ((ShapeSet) composer.consume(localBackgroundColor)).large);
                    long stroke = Palette.cardContainer;
                    CardColorSet border = CardStyles.colors(stroke, composer);
                    // The card body is this same class with kind 1, built from the same view
                    // model, holders, state and context.
                    UiHelpers.card(modifier3, ((ShapeSet) composer.consume(localBackgroundColor)).large, border, CardStyles.elevation(62, 8.0F),
                            ComposeSupport.lambda(-1255668868, new StationEditorContent(viewModel, callbacks, stationState, context, (byte) 1), composer),
                            composer, 196608, 16);
                    // Closes the column node started above.
                    composer.endGroup(true);
                }
                else {
                    composer.skipGroup();
                }

                return unit;
            }

            default: {
                ColumnContext columnScaffold = (ColumnContext) scope;
                ComposeContext composer2 = (ComposeContext) composerArg;
                int interactionSource = (Integer) changedFlags;
                columnScaffold.getClass();

                // Same skip rule as kind 0, but with mask 0x11 against 16, since this scope's
                // change bits are never checked.
                if (composer2.shouldRun(interactionSource & 1, (interactionSource & 0x11) != 16)) {
                    BaseModifier fillMax = BaseModifier.INSTANCE;
                    float width = 16.0F;
                    UiModifier maxSize4 = UiHelpers.padding(fillMax, width);
                    HorizontalAlignment layoutId3 = LayoutScope.columnAlignment;
                    // Children are spaced 16 apart, matching the 16 padding around them.
                    SpacedArrangement sizeSpec4 = new SpacedArrangement(width, new MultiFunction((byte) 7));
                    ColumnPolicy distributionStrategy = Columns.policy(sizeSpec4, layoutId3, composer2, 48);
                    int shadowParams = Long.hashCode(composer2.keyHash);
                    LocalValues agsl = composer2.currentLocals();
                    UiModifier animatedConstant = ModifierSupport.materialize(composer2, maxSize4);
                    NodeCompanion.instance.getClass();
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(setValue);
                    }
                    else {
                        composer2.useNode();
                    }

                    NodeSetter errorHandler = LayoutScope.setPolicy;
                    Nodes.update(errorHandler, composer2, distributionStrategy);
                    NodeSetter minError = LayoutScope.setLocals;
                    Nodes.update(minError, composer2, agsl);
                    Integer layoutIntent = shadowParams;
                    NodeSetter sizeConstraint = LayoutScope.setKeyHash;
                    Nodes.update(sizeConstraint, composer2, layoutIntent);
                    Nodes.afterKeyHash(composer2);
                    NodeSetter aspectRatio = LayoutScope.setModifier;
                    Nodes.update(aspectRatio, composer2, animatedConstant);

                    // Icon area with badge
                    UiModifier modifier4 = Sizing.size(fillMax, 96.0F);
                    BoxAlignment horizontalBias3 = LayoutScope.boxAlignment;
                    BoxPolicy engineId2 = Boxes.policy(horizontalBias3, false);
                    int tipText2 = Long.hashCode(composer2.keyHash);
                    LocalValues calendarSystem2 = composer2.currentLocals();
                    UiModifier maxSize5 = ModifierSupport.materialize(composer2, modifier4);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(setValue);
                    }
                    else {
                        composer2.useNode();
                    }

                    Nodes.update(errorHandler, composer2, engineId2);
                    Nodes.update(minError, composer2, calendarSystem2);
                    Util.updateKeyHash(tipText2, composer2, sizeConstraint, composer2);
                    Nodes.update(aspectRatio, composer2, maxSize5);

                    // Box
                    UiModifier boxPadding = LayoutScope.scope.align(fillMax, horizontalBias3);
                    UiModifier maxSize10 = Sizing.size(boxPadding, 88.0F);
                    CornerShape animatable = ShapeConstants.circle;
                    UiModifier clipped2 = Controls.clip(maxSize10, animatable);
                    long topMargin = Palette.iconBackground;
                    OutlineShape ytMusicResponseIndex1 = ModifierSupport.backgroundShape;
                    UiModifier doubleTap4 = UiHelpers.background(clipped2, topMargin, ytMusicResponseIndex1);
                    MutableHolder text = callbacks;
                    // Remembered once and never rebuilt, so the click action keeps the callbacks
                    // holder from the first composition.
                    Object ccInfo = composer2.rememberedValue();
                    EmptyMarker left = Remembered.EMPTY;
                    if (ccInfo == left) {
                        ccInfo = new IconClickAction(text, (byte) 0);
                        composer2.updateRememberedValue(ccInfo);
                    }

                    // The whole circle is the click target, not just the image inside it.
                    UiModifier strokeWidth2 = ComposeSupport.clickable(doubleTap4, false, null, (Callback0) ccInfo, 15);
                    BoxAlignment keyYUp3 = LayoutScope.iconAlignment;
                    BoxPolicy count4 = Boxes.policy(keyYUp3, false);
                    int dispatcher6 = Long.hashCode(composer2.keyHash);
                    LocalValues image4 = composer2.currentLocals();
                    UiModifier maxSize6 = ModifierSupport.materialize(composer2, strokeWidth2);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(setValue);
                    } else {
                        composer2.useNode();
                    }

                    Nodes.update(errorHandler, composer2, count4);
                    Nodes.update(minError, composer2, image4);
                    Util.updateKeyHash(dispatcher6, composer2, sizeConstraint, composer2);
                    Nodes.update(aspectRatio, composer2, maxSize6);

                    // Image or Emoji
                    StateValue stationIcon = stationState;
                    // A bitmap loaded for the icon value wins. The text fallback runs only when
                    // none is returned.
                    Bitmap mensuralNote2 = IconLoader.loadBitmap(((AddStationUiState) stationIcon.getValue()).icon, composer2);
                    if (mensuralNote2 != null) {
                        // The two branches use different group keys, so switching between image
                        // and text replaces the subtree instead of reusing slots.
                        composer2.startGroup(1190758186);
                        BitmapImage AaGelbe2 = new BitmapImage(mensuralNote2);
                        String pronumericTurkish = StringRes.string(R.string.station_icon, composer2);
                        UiModifier mediaQueryDb2 = Sizing.fillSize;
                        Images.image(AaGelbe2, pronumericTurkish, mediaQueryDb2, composer2, 24960);
                        composer2.endGroup(false);
                    }
                    else {
                        composer2.startGroup(1191203284);
                        String stationIconUrl = ((AddStationUiState) stationIcon.getValue()).icon;
                        // Values containing "/" are not shown as text
                        if (stationIconUrl != null && StringChecks.contains(stationIconUrl, "/", false)) {
                            stationIconUrl = null;
                        }

                        String emoji;
                        // A non-null value without a slash is drawn as text as-is. Otherwise a
                        // fixed fallback string is shown.
                        if (stationIconUrl != null) {
                            emoji = stationIconUrl;
                        }
                        else {
                            List defaultEmojis = Defaults.list;
                            String stationName = ((AddStationUiState) stationIcon.getValue()).name;
                            String amplification = ((AddStationUiState) stationIcon.getValue()).url;
                            emoji = "\uD83D\uDCFB";
                        }
                        TypeStyle stationEditorDialog = ((TypeScale) composer2.consume(TypeLocals.typography)).title;
                        Texts.text(emoji, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, stationEditorDialog, composer2, 0, 0, 131070);
                        composer2.endGroup(false);
                    }

                    // Closes the 88 circle box. The badge below is its sibling inside the 96 box.
                    composer2.endGroup(true);

                    // Badge
                    UiModifier maxSize7 = Controls.clip(Sizing.size(LayoutScope.scope.align(fillMax, LayoutScope.badgeAlignment), 28.0F), animatable);
                    LocalKey stretchCursorHoverText = ColorLocals.scheme;
                    long eyeColor = ((SchemeColors) composer2.consume(stretchCursorHoverText)).primary;
                    UiModifier doubleTap5 = UiHelpers.background(maxSize7, eyeColor, ytMusicResponseIndex1);
                    BoxPolicy count5 = Boxes.policy(keyYUp3, false);
                    int dispatcher7 = Long.hashCode(composer2.keyHash);
                    LocalValues image5 = composer2.currentLocals();
                    UiModifier maxSize8 = ModifierSupport.materialize(composer2, doubleTap5);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(setValue);
                    }
                    else {
                        composer2.useNode();
                    }

                    Nodes.update(errorHandler, composer2, count5);
                    Nodes.update(minError, composer2, image5);
                    Util.updateKeyHash(dispatcher7, composer2, sizeConstraint, composer2);
                    Nodes.update(aspectRatio, composer2, maxSize8);

                    // IconView
                    int style = 384;
                    VectorIcon email4 = IconSet.badgeIcon();
                    String desc = StringRes.string(R.string.station_icon, composer2);
                    long arrow = ((SchemeColors) composer2.consume(stretchCursorHoverText)).onPrimary;
                    IconViews.icon(email4, desc, Sizing.size(fillMax, 16.0F), arrow, composer2, style, 0);
                    // The first close ends the badge box and the second ends the 96 icon area.
                    composer2.endGroup(true);
                    composer2.endGroup(true);

                    // Name field
                    String nameText = ((AddStationUiState) stationIcon.getValue()).name;
                    AddStationViewModel modelVersion = viewModel;
                    // The listener is rebuilt whenever the view model instance changes, so edits
                    // always go to the current model. The empty check covers the first
                    // composition.
                    boolean stable = composer2.changedInstance(modelVersion);
                    Object method = composer2.rememberedValue();
                    if (stable || method == left) {
                        MethodRef logTag = new MethodRef(1, modelVersion, AddStationViewModel.class, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, (byte) 1);
                        composer2.updateRememberedValue(logTag);
                        method = logTag;
                    }

                    FillModifier displayStyle2 = Sizing.fillWidth;
                    // nameError holds a string resource id. Any non-null id both flags the field
                    // as an error and supplies its supporting text.
                    boolean hookClass2 = ((AddStationUiState) stationIcon.getValue()).nameError != null;
                    Integer nameError = ((AddStationUiState) stationIcon.getValue()).nameError;
                    ComposableBlock shapeHidden;
                    if (nameError == null) {
                        // An empty group keeps the slot structure the same shape in both branches.
                        composer2.startGroup(468765502);
                        composer2.endGroup(false);
                        shapeHidden = null;
                    }
                    else {
                        composer2.startGroup(468765503);
                        int nameErrorRes = nameError.intValue();
                        shapeHidden = ComposeSupport.lambda(1412391202, new ErrorTextBlock(nameErrorRes, (byte) 0), composer2);
                        composer2.endGroup(false);
                    }
                    FieldColors nameColors = FieldStyles.colors(composer2);
                    CornerShape nameShape = Theme.shapes(composer2).medium;
                    Outlined.textField(nameText, (Callback1) method, displayStyle2, false, null, Labels.nameLabel,
                            shapeHidden,
                            hookClass2, null, null, null, false, 0, 0,
                            nameShape, nameColors, composer2, 1573248, 0, 2084792);

                    // URL field
                    String rtspPort = ((AddStationUiState) stationIcon.getValue()).url;
                    boolean stable2 = composer2.changedInstance(modelVersion);
                    Object iopsConfig = composer2.rememberedValue();
                    // Same rebuild rule as the name listener, bound to onUrlChange.
                    if (stable2 || iopsConfig == left) {
                        MethodRef networkConfig = new MethodRef(1, modelVersion, AddStationViewModel.class, "onUrlChange", "onUrlChange(Ljava/lang/String;)V", 0, (byte) 2);
                        composer2.updateRememberedValue(networkConfig);
                        iopsConfig = networkConfig;
                    }

                    boolean iopsBurst = ((AddStationUiState) stationIcon.getValue()).urlError != null;
                    Integer urlError = ((AddStationUiState) stationIcon.getValue()).urlError;
                    ComposableBlock discipline;
                    if (urlError == null) {
                        composer2.startGroup(469534302);
                        composer2.endGroup(false);
                        discipline = null;
                    }
                    else {
                        composer2.startGroup(469534303);
                        int urlErrorRes = urlError.intValue();
                        discipline = ComposeSupport.lambda(1582977931, new ErrorTextBlock(urlErrorRes, (byte) 1), composer2);
                        composer2.endGroup(false);
                    }
                    FieldColors urlColors = FieldStyles.colors(composer2);
                    CornerShape urlShape = Theme.shapes(composer2).medium;
                    Outlined.textField(rtspPort, (Callback1) iopsConfig, displayStyle2, false, null, Labels.urlLabel,
                            discipline,
                            iopsBurst, null, null, null, false, 0, 0,
                            urlShape, urlColors, composer2, 1573248, 0, 2084792);

                    // Report links for unreachable or blocked streams
                    Integer stationParam = ((AddStationUiState) stationIcon.getValue()).urlError;
                    // Report links appear only for these two URL errors. Any other error just
                    // shows its message under the field.
                    boolean streamError = stationParam != null && stationParam.intValue() == R.string.error_stream_unreachable;
                    if (!streamError) {
                        Integer vpnParam = ((AddStationUiState) stationIcon.getValue()).urlError;
                        streamError = vpnParam != null && vpnParam.intValue() == R.string.error_stream_blocked_vpn;
                    }

                    if (streamError) {
                        composer2.startGroup(470091404);
                        Object[] debugData = new Object[]{((AddStationUiState) stationIcon.getValue()).url};
                        // The report body embeds the current URL, so it changes as the user edits
                        // the field.
                        String host = StringRes.format(R.string.feedback_stream_not_found_body, debugData, composer2);

                        RowPolicy pedestrian2 = Rows.policy(new SpacedArrangement(width, new MultiFunction((byte) 7)), LayoutScope.rowAlignment, composer2, 0);
                        int middleAccept2 = Long.hashCode(composer2.keyHash);
                        LocalValues waker2 = composer2.currentLocals();
                        UiModifier dispatcherManager4 = ModifierSupport.materialize(composer2, fillMax);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(setValue);
                        }
                        else {
                            composer2.useNode();
                        }

                        Nodes.update(errorHandler, composer2, pedestrian2);
                        Nodes.update(minError, composer2, waker2);
                        Util.updateKeyHash(middleAccept2, composer2, sizeConstraint, composer2);
                        Nodes.update(aspectRatio, composer2, dispatcherManager4);

                        String remote = StringRes.string(R.string.addstation_report_github, composer2);
                        long textAlertHidden = Palette.linkText;
                        LocalKey typographyKey = TypeLocals.typography;
                        TypeStyle serverName = ((TypeScale) composer2.consume(typographyKey)).link;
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
                        Texts.text(remote, ComposeSupport.clickable(fillMax, false, null, (Callback0) apiKey, 15), textAlertHidden, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                serverName, composer2, 0, 0, 131064);

                        String status = StringRes.string(R.string.addstation_report_email, composer2);
                        TypeStyle delimiter = ((TypeScale) composer2.consume(typographyKey)).link;
                        boolean bodyText = composer2.changedInstance(flightId) | composer2.changed(host);
                        Object flightDuration = composer2.rememberedValue();
                        if (bodyText || flightDuration == left) {
                            flightDuration = new ReportAction(flightId, host, (byte) 1);
                            composer2.updateRememberedValue(flightDuration);
                        }
                        Texts.text(status, ComposeSupport.clickable(fillMax, false, null, (Callback0) flightDuration, 15), textAlertHidden, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                delimiter, composer2, 0, 0, 131064);
                        // Closes the row node, then the conditional group around it.
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    }
                    else {
                        // An empty group keeps the no-links branch the same shape as the links
                        // branch.
                        composer2.startGroup(472063376);
                        composer2.endGroup(false);
                    }

                    // Description field
                    String description = ((AddStationUiState) stationIcon.getValue()).description;
                    boolean stable3 = composer2.changedInstance(modelVersion);
                    Object reportCodecs = composer2.rememberedValue();
                    // Same rebuild rule as the other listeners, bound to onDescriptionChange.
                    if (stable3 || reportCodecs == left) {
                        MethodRef rawDesc = new MethodRef(1, modelVersion, AddStationViewModel.class, "onDescriptionChange", "onDescriptionChange(Ljava/lang/String;)V", 0, (byte) 3);
                        composer2.updateRememberedValue(rawDesc);
                        reportCodecs = rawDesc;
                    }

                    int maxTail3 = 1573248;
                    int featureConfig3 = 12582912;
                    int endian2 = 1966008;
                    FieldColors descriptionColors = FieldStyles.colors(composer2);
                    CornerShape descriptionShape = Theme.shapes(composer2).medium;
                    Outlined.textField(description, (Callback1) reportCodecs, displayStyle2, false, null, Labels.descriptionLabel,
                            null,
                            false, null, null, null, true, 0, 0,
                            descriptionShape, descriptionColors, composer2, maxTail3, featureConfig3, endian2);

                    // Save button
                    boolean stable4 = composer2.changedInstance(modelVersion);
                    Object saveAction = composer2.rememberedValue();
                    if (stable4 || saveAction == left) {
                        // Rebuilt with the view model like the field listeners, so save always
                        // targets the current instance.
                        saveAction = new NoArgMethodRef(0, modelVersion, AddStationViewModel.class, "save", "save()V", 0, (byte) 0);
                        composer2.updateRememberedValue(saveAction);
                    }

                    // Save stays disabled while the state is busy, so it cannot be pressed again
                    // until busy clears.
                    boolean purpose = !((AddStationUiState) stationIcon.getValue()).busy;
                    float media4CC = 56.0F;
                    UiModifier descriptionData = Sizing.height(displayStyle2, media4CC);
                    CornerShape line2 = Theme.shapes(composer2).medium;
                    // The button content receives the state holder itself, not a value read here.
                    ComposableBlock negate = ComposeSupport.lambda(144266466, new SaveButtonBlock(stationIcon, (byte) 0), composer2);
                    Controls.button((Callback0) saveAction, descriptionData, purpose, line2, null, null, null, negate, composer2, 805306416, 496);
                    // Closes the form column.
                    composer2.endGroup(true);
                }
                else {
                    composer2.skipGroup();
                }

                return unit;
            }
        }
    }
}
