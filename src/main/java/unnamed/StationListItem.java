package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Row content for one station list entry. All flags and the status text are fixed at construction,
 * so a state change needs a new instance.
 */
public final class StationListItem implements ComposableContent {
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
        ItemScope drawScope = (ItemScope) drawScopeObj;
        final Composer composer = (Composer) composerObj;
        final int changed = (Integer) changedObj;
        drawScope.getClass();
        int v = (changed & 1) != 0 ? 1 : 0;
        // Skips the whole item, emitting no nodes, when the composer allows it. It is given bit 0
        // of the changed flags and whether bits 0x11 differ from 16.
        if (!composer.shouldExecute(v, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }

        // outer row
        Modifier modifier = CommonUtils.padding(SizeModifiers.fillWidth, 20.0f, 16.0f);
        // 16 between logo, text column and play button. The same spacing pattern is used below
        // with 4 and 6.
        SpacedArrangement spacing = new SpacedArrangement(16.0f, new SwitchFunction((byte) 7));
        VerticalAlignment centerVertically = Layouts.centerVertically;
        RowPolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(spacing, centerVertically, composer, 48);
        int hash = Long.hashCode(composer.compoundKeyHash);
        LocalMap curr = composer.currentLocalMap();
        Modifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
        UiNode.Companion.getClass();
        composer.startReusableNode();
        NodeFactory nodeFactory = LayoutNodes.nodeFactory;
        // A node is created only while inserting; otherwise the existing node is reused and the
        // setters below update it in place.
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = Layouts.setMeasurePolicy;
        Updater.set(setMeasurePolicy, composer, rowMeasurePolicy);
        NodeSetter setLocalMap = Layouts.setLocalMap;
        Updater.set(setLocalMap, composer, curr);
        Integer hashValue = hash;
        NodeSetter blk = Layouts.setCompositeKeyHash;
        Updater.set(blk, composer, hashValue);
        Updater.commit(composer);
        NodeSetter setModifier = Layouts.setModifier;
        // The modifier is set after the key hash is committed; the inner rows keep this order
        // through updateKeyHash.
        Updater.set(setModifier, composer, rowModifier);

        // station logo: the loaded bitmap, else the text itself or a radio emoji
        String subtitle = station.subtitle;
        Bitmap logo = BitmapLoader.rememberBitmap(logoUrl, composer);
        EmptyModifier base = EmptyModifier.INSTANCE;
        if (logo != null) {
            // Image and text branches use different group keys, so switching between them replaces
            // the slots instead of reusing them.
            composer.startReplaceGroup(1203970126);
            ImageSupport.image(new BitmapImage(logo), null, UiFunctions.clip(SizeModifiers.size(base, 36.0f), Shapes.circle), composer, 24624);
            composer.end(false);
        }
        else {
            composer.startReplaceGroup(1204278731);
            if (logoUrl != null) {
                if (StringUtils.contains(logoUrl, "/", false)) {
                    logoUrl = null;
                }
                if (logoUrl == null) {
                    List records = StationLogger.records;
                    // Runs on every composition without a bitmap, so it can log the same station
                    // many times.
                    StationLogger.log(station.name, subtitle);
                    logoUrl = "\uD83D\uDCFB";
                }
            }
            else {
                List records = StationLogger.records;
                StationLogger.log(station.name, subtitle);
                logoUrl = "\uD83D\uDCFB";
            }

            TextStyleSpec style = ((TypographySet) composer.consume(TypographyLocals.local)).headline;
            // Same 36 size as the bitmap, so the row height doesn't change when the image arrives.
            TextComposables.text(logoUrl, SizeModifiers.size(base, 36.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131068);
            composer.end(false);
        }

        // column with the name row and the status row
        Modifier modifier2 = FillModifiers.fill(1.0f);
        Object wrapperObj = composer.rememberedValue();
        // Created once and remembered, so the semantics modifier gets the same block instance on
        // every recomposition.
        if (wrapperObj == ComposerSentinel.EMPTY) {
            wrapperObj = new SemanticsBlock((byte) 1);
            composer.updateRememberedValue(wrapperObj);
        }
        Modifier columnModifier = Semantics.semantics(modifier2, true, (PropertyBlock) wrapperObj);
        ColumnPolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(4.0f, new SwitchFunction((byte) 7)), Layouts.start, composer, 6);
        int hash2 = Long.hashCode(composer.compoundKeyHash);
        LocalMap curr2 = composer.currentLocalMap();
        Modifier partialModifier = ModifierMaterializer.materialize(composer, columnModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        }
        else {
            composer.useNode();
        }
        Updater.set(setMeasurePolicy, composer, columnMeasurePolicy);
        Updater.set(setLocalMap, composer, curr2);
        Support.updateKeyHash(hash2, composer, blk, composer);
        Updater.set(setModifier, composer, partialModifier);

        // name row
        RowPolicy nameRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(6.0f, new SwitchFunction((byte) 7)), centerVertically, composer, 54);
        int hash3 = Long.hashCode(composer.compoundKeyHash);
        LocalMap curr3 = composer.currentLocalMap();
        Modifier nameRowModifier = ModifierMaterializer.materialize(composer, base);
        composer.startReusableNode();
        if (composer.inserting) {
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
        CompositionLocalKey mainStyle = TypographyLocals.local;
        TextStyleSpec style2 = ((TypographySet) composer.consume(mainStyle)).title;
        long titleColor = Palette.primaryText;
        // Weight must be positive and is capped at Float.MAX_VALUE. The weighted title takes the
        // free width and pushes the podcast icon to the end.
        if (!(1.0f > 0.0)) {
            Checks.illegalArgument("invalid weight; must be greater than zero");
        }
        TextComposables.text(title, new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, false), titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, style2, composer, 0, 24960, 110584);
        if (station.hasPodcasts) {
            composer.startReplaceGroup(529798855);
            Shared.podcastIcon(null, composer, 0);
            composer.end(false);
        }
        else {
            // The empty group keeps the group structure the same size in both branches.
            composer.startReplaceGroup(529858437);
            composer.end(false);
        }
        // Closes the name row node.
        composer.end(true);

        // status row
        RowPolicy statusRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(6.0f, new SwitchFunction((byte) 7)), centerVertically, composer, 54);
        int hash4 = Long.hashCode(composer.compoundKeyHash);
        LocalMap curr4 = composer.currentLocalMap();
        Modifier statusRowModifier = ModifierMaterializer.materialize(composer, base);
        composer.startReusableNode();
        if (composer.inserting) {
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
        // Only the active station shows the indicator; playing on an inactive item is ignored
        // here.
        if (active && playing) {
            composer.startReplaceGroup(-1520727683);
            UiFunctions.playingIndicator(null, 0L, 0.0f, 0.0f, composer, 0);
            composer.end(false);
        }
        else {
            composer.startReplaceGroup(-1520667140);
            composer.end(false);
        }

        // Precedence is playing, then error, then starting, then paused. Flags of inactive items
        // are ignored, so those are always PAUSED. Active with starting and error both true gives
        // ERROR.
        boolean isPlaying = active && playing;
        boolean isStarting = active && this.starting;
        boolean isError = active && this.error;
        PlaybackState currentState;
        if (isPlaying) {
            currentState = PlaybackState.PLAYING;
        }
        else if (isError) {
            currentState = PlaybackState.ERROR;
        }
        else if (isStarting) {
            currentState = PlaybackState.STARTING;
        }
        else {
            currentState = PlaybackState.PAUSED;
        }

        String str;
        // statusText is used only while playing and non-null. Playing with null statusText falls
        // to the label resource branch.
        if (currentState == PlaybackState.PLAYING && (str = this.statusText) != null) {
            composer.startReplaceGroup(782264880);
            composer.end(false);
        }
        else if (currentState != PlaybackState.PAUSED) {
            composer.startReplaceGroup(782267417);
            str = StateSupport.stringResource(PlaybackLabels.labelRes(currentState), composer);
            composer.end(false);
        }
        else {
            composer.startReplaceGroup(-1519422056);
            composer.end(false);
            // When paused, a null or blank description falls back to subtitle, which may itself be
            // null.
            str = station.description;
            if (str != null) {
                if (StringChecks.isBlank(str)) {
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
        TextStyleSpec style3 = ((TypographySet) composer.consume(mainStyle)).label;
        TextComposables.text(str, null, Palette.secondaryText, 0L, null, 0L, null, 0L, 2, false, 1, 0, style3, composer, 0, 24960, 110586);
        // Closes the status row, then the column.
        composer.end(true);
        composer.end(true);

        // Gets the raw playing flag, not active && playing.
        Shared.playButton(0, this.action, composer, null, playing);
        // Closes the outer row.
        composer.end(true);
        return UnitValue.INSTANCE;
    }
}
