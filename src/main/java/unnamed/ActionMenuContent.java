/*
 * Draws one of 29 small pieces of text or icon content, picked by a byte given at construction.
 * Callers go through g, which casts its two arguments and passes them to invoke, which switches on
 * the same byte. In every branch, the composer is first asked, using bits of the int argument,
 * whether to emit anything. If it answers true, the branch sends a resource string from stringResource to
 * Texts.text, or sends an ImageVector icon and an optional string to Icons.icon; if false, the
 * branch only calls composer.skipToGroupEnd. Icons built from path commands are created on first use and kept in static fields,
 * so later calls reuse them.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.galnevia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Behaviour depends only on the variant byte, so two instances built with the same byte act the
 * same; there is no other state.
 */
public final class ActionMenuContent implements ud1 {
    /**
     * Selector: values 0 to 28 have their own cases. Any other byte, including negative ones since
     * Java bytes are signed, falls to the default branch of both switches.
     */
    public final byte variant;

    /**
     * The byte is stored without checks; an out-of-range value is not rejected here and silently
     * reaches the default branches later.
     */
    public ActionMenuContent(
        byte b
    ) {
        variant = b;
    }

    /**
     * Entry point for ud1. o must be a Composer and o2 an Integer, or the casts throw
     * ClassCastException. A null o2 throws NullPointerException when it is unboxed to int for
     * invoke.
     */
    @Override
    public final Object g(
        Object o,
        Object o2
    ) {
        // Every arm, including default, makes the same call, so this switch never changes the
        // result; a new variant needs no new arm here.
        switch (variant) {
            case 0: return invoke((Composer) o, (Integer) o2);
            case 1: return invoke((Composer) o, (Integer) o2);
            case 2: return invoke((Composer) o, (Integer) o2);
            case 3: return invoke((Composer) o, (Integer) o2);
            case 4: return invoke((Composer) o, (Integer) o2);
            case 5: return invoke((Composer) o, (Integer) o2);
            case 6: return invoke((Composer) o, (Integer) o2);
            case 7: return invoke((Composer) o, (Integer) o2);
            case 8: return invoke((Composer) o, (Integer) o2);
            case 9: return invoke((Composer) o, (Integer) o2);
            case 10: return invoke((Composer) o, (Integer) o2);
            case 11: return invoke((Composer) o, (Integer) o2);
            case 12: return invoke((Composer) o, (Integer) o2);
            case 13: return invoke((Composer) o, (Integer) o2);
            case 14: return invoke((Composer) o, (Integer) o2);
            case 15: return invoke((Composer) o, (Integer) o2);
            case 16: return invoke((Composer) o, (Integer) o2);
            case 17: return invoke((Composer) o, (Integer) o2);
            case 18: return invoke((Composer) o, (Integer) o2);
            case 19: return invoke((Composer) o, (Integer) o2);
            case 20: return invoke((Composer) o, (Integer) o2);
            case 21: return invoke((Composer) o, (Integer) o2);
            case 22: return invoke((Composer) o, (Integer) o2);
            case 23: return invoke((Composer) o, (Integer) o2);
            case 24: return invoke((Composer) o, (Integer) o2);
            case 25: return invoke((Composer) o, (Integer) o2);
            case 26: return invoke((Composer) o, (Integer) o2);
            case 27: return invoke((Composer) o, (Integer) o2);
            case 28: return invoke((Composer) o, (Integer) o2);
            default: return invoke((Composer) o, (Integer) o2);
        }
    }

    /**
     * Emits the content chosen by variant, using composer and the int i, and always returns Unit.
     * Only the branch taken decides what composer receives. Blocks in braces keep locals such as
     * cached, builder and path from clashing with later cases that declare the same names.
     */
    private Unit invoke(
        Composer composer,
        int i
    ) {
        switch (variant) {
            // Icon with the back string. Variants 12 and 21 repeat this exact call, so the three
            // stay the same only if they are edited together.
            case 0:
                // Gate shared by every case: it fails only when the two low bits of i equal 2 and
                // the composer is skipping. For example, i = 3 passes, while i = 2 and i = 6 (6 & 3
                // is 2) pass only when the composer is not skipping.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // The string from stringResource goes in the second slot; null, 0L and 0 fill the later
                    // slots, and the last argument is 12, unlike the 4 or 0 used by other icon
                    // calls below.
                    Icons.icon(dz.y(), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    // Taken when the gate fails: nothing is emitted, and skipToGroupEnd is the only
                    // further call on composer in this invocation.
                    composer.skipToGroupEnd();
                }
                // The same Unit is returned from every branch, so a caller cannot tell which path
                // ran or whether anything was emitted.
                return Unit.INSTANCE;
            // Text with the metered connection dialog title; variant 4 makes the same call with
            // the message string.
            case 1:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // In the plain text cases, only the string argument changes between text
                    // calls; every other argument, including composer in the fourteenth slot and
                    // the final 262142, is repeated as written. Changing the style of one text
                    // variant means editing that call alone.
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.metered_connection_dialog_title, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same plain text call, with the search_stations string.
            case 2:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.search_stations, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same call shape as variant 0, but the icon comes from ad2.s() and the string is
            // add_station.
            case 3:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icons.icon(ad2.s(), StringResources_androidKt.stringResource(R.string.add_station, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Message half of the pair that variant 1 starts; only the resource id differs.
            case 4:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.metered_connection_dialog_message, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Three-dot icon with the more_options string, built locally on first use and stored
            // in m62.a.
            case 5: {
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Built once and cached
                    ImageVector cached = m62.a;
                    ImageVector moreVert;
                    // When m62.a already holds an lo1, it is used as is, and the whole path
                    // construction below is skipped.
                    if (cached != null) {
                        moreVert = cached;
                    } else {
                        // The builder gets a readable label, numeric arguments passed through as
                        // written, false in the boolean slot, and 96 last. Variant 15 passes true
                        // in that boolean slot.
                        ko1 builder = new ko1("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Every icon built in this method uses this same p34 fill value.
                        p34 fill = new p34(-72057594037927936L);
                        // Three closed subpaths follow, each opened by an n call and finished by
                        // f. Their order here fixes the order of nodes in path.a.
                        ui1 path = new ui1((byte) 1);
                        path.n(12f, 8f);
                        path.h(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                        path.o(-0.9f, -2f, -2f, -2f);
                        path.o(-2f, 0.9f, -2f, 2f);
                        path.o(0.9f, 2f, 2f, 2f);
                        path.f();
                        path.n(12f, 10f);
                        path.h(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                        path.o(0.9f, 2f, 2f, 2f);
                        path.o(2f, -0.9f, 2f, -2f);
                        path.o(-0.9f, -2f, -2f, -2f);
                        path.f();
                        path.n(12f, 16f);
                        path.h(-1.1f, 0f, -2f, 0.9f, -2f, 2f);
                        path.o(0.9f, 2f, 2f, 2f);
                        path.o(2f, -0.9f, 2f, -2f);
                        path.o(-0.9f, -2f, -2f, -2f);
                        path.f();
                        // The node list is attached with the fill only after all path calls are
                        // done; builder.b() then yields the finished lo1.
                        ko1.a(builder, path.a, fill);
                        moreVert = builder.b();
                        // Write-back that makes the null check above skip the build on every later
                        // call; without it, the path would be rebuilt on every emission.
                        m62.a = moreVert;
                    }
                    // Unlike variant 0, this passes a non-zero long in the fourth slot and 4 as
                    // the last argument instead of 12.
                    Icons.icon(
                        moreVert,
                        StringResources_androidKt.stringResource(R.string.more_options, composer, 0),
                        null,
                        -1801449832452194304L,
                        composer,
                        0,
                        4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Plain text with the discover_stations string.
            case 6:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.discover_stations, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same build-once pattern as variant 5, but cached in w52.a.
            case 7: {
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    ImageVector cached = w52.a;
                    ImageVector travelExplore;
                    if (cached != null) {
                        travelExplore = cached;
                    } else {
                        ko1 builder = new ko1("Filled.TravelExplore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        p34 fill = new p34(-72057594037927936L);
                        ui1 path = new ui1((byte) 1);
                        path.n(19.3f, 16.9f);
                        path.h(0.4f, -0.7f, 0.7f, -1.5f, 0.7f, -2.4f);
                        path.h(0f, -2.5f, -2f, -4.5f, -4.5f, -4.5f);
                        // A t33 node is created directly here and appended to the node list
                        // instead of being produced by a ui1 method.
                        PathNode curve = new PathNode.ReflectiveCurveTo(11f, 12f, 11f, 14.5f);
                        // nodes is the same list object as path.a. Direct adds and ui1 calls
                        // therefore land in one sequence, and moving an add before or after a
                        // neighbouring path call changes the node order.
                        ArrayList nodes = path.a;
                        nodes.add(curve);
                        path.o(2f, 4.5f, 4.5f, 4.5f);
                        path.h(0.9f, 0f, 1.7f, -0.3f, 2.4f, -0.7f);
                        path.m(3.2f, 3.2f);
                        path.m(1.4f, -1.4f);
                        path.l(19.3f, 16.9f);
                        path.f();
                        path.n(15.5f, 17f);
                        path.h(-1.4f, 0f, -2.5f, -1.1f, -2.5f, -2.5f);
                        path.o(1.1f, -2.5f, 2.5f, -2.5f);
                        path.o(2.5f, 1.1f, 2.5f, 2.5f);
                        // Second direct add, placed between the o calls and f so that it closes
                        // this subpath's node run in the right position.
                        nodes.add(new PathNode.ReflectiveCurveTo(16.9f, 17f, 15.5f, 17f));
                        path.f();
                        path.n(12f, 20f);
                        path.r(2f);
                        path.g(6.48f, 22f, 2f, 17.52f, 2f, 12f);
                        path.g(2f, 6.48f, 6.48f, 2f, 12f, 2f);
                        path.h(4.84f, 0f, 8.87f, 3.44f, 9.8f, 8f);
                        path.k(-2.07f);
                        path.h(-0.64f, -2.46f, -2.4f, -4.47f, -4.73f, -5.41f);
                        path.q(5f);
                        path.h(0f, 1.1f, -0.9f, 2f, -2f, 2f);
                        path.k(-2f);
                        path.r(2f);
                        path.h(0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.j(8f);
                        path.r(2f);
                        path.k(2f);
                        path.r(3f);
                        path.j(9f);
                        path.m(-4.79f, -4.79f);
                        path.g(4.08f, 10.79f, 4f, 11.38f, 4f, 12f);
                        path.g(4f, 16.41f, 7.59f, 20f, 12f, 20f);
                        path.f();
                        // Passes nodes, which is path.a itself, so the t33 nodes added directly
                        // are included with the rest.
                        ko1.a(builder, nodes, fill);
                        travelExplore = builder.b();
                        w52.a = travelExplore;
                    }
                    // The only icon call here with null in place of a string, and 48 instead of 0
                    // in the flags slot.
                    Icons.icon(travelExplore, null, null, -88652419956736L, composer, 48, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Plain settings text; variant 20 makes the identical call.
            case 8:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.settings, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Plain text with the alarms string.
            case 9:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.alarms, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 10, 16, 17, 18, 19 and the default never emit anything; even when the gate
            // passes, they only return.
            case 10:
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Builds a nested pair of nodes by hand: an outer node with a sized modifier, and an
            // inner node holding the replay icon and the literal text 5.
            case 11: {
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // Box holding a row with the replay icon and a "5" label
                    Modifier modifier = Modifier.Companion;
                    // Modifier chain nested from the inside out: a04.g with 40.0f on yo2.k, then
                    // o10.m with RoundedCornerShapeKt.getCircleShape(), then hs.p with a long and RectangleShapeKt.getRectangleShape().
                    Modifier size = hs.p(UiFunctions.clip(SizeModifiers.size(modifier, 40.0f), RoundedCornerShapeKt.getCircleShape()), -3727237610913923072L, RectangleShapeKt.getRectangleShape());
                    // rz.c with false produces the measure policy that is set on the outer node
                    // below.
                    MeasurePolicy maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    // Key and local map are read before startReusableNode opens the node and are applied to it
                    // through the setters that follow.
                    int compoundKey = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeOf = ComposedModifierKt.materializeModifier(composer, size);
                    ComposeUiNode.Companion.getClass();
                    // startReusableNode opens the outer node. It has to come before the create-or-reuse choice
                    // and the setters, and it pairs with the second endNode at the end.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    // If composer.getInserting() is true, createNode builds a new node; otherwise useNode reuses
                    // the current one.
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // Setters for measure policy, local map and compound key, then Updater.commit, then the
                    // modifier. The inner node below uses Support.updateKeyHash for its key and has no separate
                    // Updater.commit call.
                    Updater.set(setMeasurePolicy, composer, maybeCachedBoxMeasurePolicy);
                    Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    Updater.set(setLocalMap, composer, localMap);
                    Function2 setCompoundKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    Updater.set(setCompoundKey, composer, compoundKey);
                    Updater.commit(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    Updater.set(setModifier, composer, modifierMaterializeOf);
                    Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
                    // The arrangement is built from 0f and an e made with byte 7. Together with
                    // alignment CenterVertically and 54, it gives rowMeasurePolicy what it needs to produce the inner
                    // measure policy.
                    SpacedArrangement arrangement = new SpacedArrangement(0f, null);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 54);
                    // The inner node repeats the outer sequence with its own key, local map and a
                    // modifier materialized from plain yo2.k.
                    int rowCompoundKey = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifierMaterializeOf2 = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    // composer.getInserting() is read again here, after the outer node has been opened, rather
                    // than reusing the earlier inserting value.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, rowMeasurePolicy);
                    Updater.set(setLocalMap, composer, rowLocalMap);
                    Support.updateKeyHash(rowCompoundKey, composer, setCompoundKey, composer);
                    Updater.set(setModifier, composer, modifierMaterializeOf2);
                    // Replay icon cached in y22.b. Variant 15 caches a different icon in y22.a of
                    // the same class, so the two fields must not be swapped.
                    ImageVector cached = y22.b;
                    ImageVector replay;
                    if (cached != null) {
                        replay = cached;
                    } else {
                        ko1 builder = new ko1("Filled.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        p34 fill = new p34(-72057594037927936L);
                        ui1 path = new ui1((byte) 1);
                        path.n(12f, 5f);
                        path.q(1f);
                        path.l(7f, 6f);
                        path.m(5f, 5f);
                        path.q(7f);
                        path.h(3.31f, 0f, 6f, 2.69f, 6f, 6f);
                        path.o(-2.69f, 6f, -6f, 6f);
                        path.o(-6f, -2.69f, -6f, -6f);
                        path.j(4f);
                        path.h(0f, 4.42f, 3.58f, 8f, 8f, 8f);
                        path.o(8f, -3.58f, 8f, -8f);
                        path.o(-3.58f, -8f, -8f, -8f);
                        path.f();
                        ko1.a(builder, path.a, fill);
                        replay = builder.b();
                        y22.b = replay;
                    }
                    // The icon carries the rewind_5s string and an 18.0f size from a04.g, with 384
                    // in the flags slot and 0 last, like variant 15.
                    Icons.icon(
                        replay,
                        StringResources_androidKt.stringResource(R.string.rewind_5s, composer, 0),
                        SizeModifiers.size(modifier, 18.0f),
                        -9981503995904L,
                        composer,
                        384,
                        0
                    );
                    // The literal 5 is passed directly rather than from a resource. Its long
                    // matches the icon above, its style comes from composer.consume(zc2.a) cast to xc2,
                    // and 6 and 131066 differ from the plain text cases.
                    Texts.text(
                        "5",
                        null,
                        -9981503995904L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((xc2) composer.consume(zc2.a)).b.o,
                        composer,
                        6,
                        0,
                        131066
                    );
                    // One endNode for each startReusableNode opened above: the inner node first, then the outer.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to variant 0.
            case 12:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icons.icon(dz.y(), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Plain text with the sleep_timer string.
            case 13:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.sleep_timer, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Plain text with the export_clip string.
            case 14:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.export_clip, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Open-in-new icon with the visit_website string, cached in y22.a. Its label begins
            // with AutoMirrored, and it is the only builder here given true in the boolean slot.
            case 15: {
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    ImageVector cached = y22.a;
                    ImageVector openInNew;
                    if (cached != null) {
                        openInNew = cached;
                    } else {
                        ko1 builder = new ko1("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        p34 fill = new p34(-72057594037927936L);
                        ui1 path = new ui1((byte) 1);
                        path.n(19f, 19f);
                        path.j(5f);
                        path.q(5f);
                        path.k(7f);
                        path.q(3f);
                        path.j(5f);
                        path.h(-1.11f, 0f, -2f, 0.9f, -2f, 2f);
                        path.r(14f);
                        path.h(0f, 1.1f, 0.89f, 2f, 2f, 2f);
                        path.k(14f);
                        path.h(1.1f, 0f, 2f, -0.9f, 2f, -2f);
                        path.r(-7f);
                        path.k(-2f);
                        path.r(7f);
                        path.f();
                        path.n(14f, 3f);
                        path.r(2f);
                        path.k(3.59f);
                        path.m(-9.83f, 9.83f);
                        path.m(1.41f, 1.41f);
                        path.l(19f, 6.41f);
                        // Second subpath; like the first, it ends with f before the list is handed
                        // to ko1.a.
                        path.q(10f);
                        path.k(2f);
                        path.q(3f);
                        path.k(-7f);
                        path.f();
                        ko1.a(builder, path.a, fill);
                        openInNew = builder.b();
                        y22.a = openInNew;
                    }
                    // A fixed 16.0f size from a04.g on yo2.k, a constant long, 384 flags and 0
                    // last.
                    Icons.icon(
                        openInNew,
                        StringResources_androidKt.stringResource(R.string.visit_website, composer, 0),
                        SizeModifiers.size(Modifier.Companion, 16.0f),
                        -5476412610427486208L,
                        composer,
                        384,
                        0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Like variant 10, this emits nothing when the gate passes.
            case 16:
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical to variant 8; both emit the settings string with the same arguments.
            case 20:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.settings, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Identical to variant 0.
            case 21:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icons.icon(dz.y(), StringResources_androidKt.stringResource(R.string.back, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 22, 23 and 24 are text versions of the share_station, edit and delete
            // strings, which variants 26, 27 and 28 pair with icons.
            case 22:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.share_station, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.edit, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.delete, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.station_icon, composer, 0),
                        null,
                        0L,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Variants 26 to 28 do not use a constant for the fourth slot. They read field a.g,
            // a.b or a.x of the xc2 returned by composer.consume(zc2.a), so the value follows that
            // lookup on each call.
            case 26:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icons.icon(
                        g62.A(),
                        StringResources_androidKt.stringResource(R.string.share_station, composer, 0),
                        null,
                        ((xc2) composer.consume(zc2.a)).a.g,
                        composer,
                        0,
                        4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Edit icon from jj2.F() with the edit string, as the icon partner of variant 23.
            case 27:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icons.icon(
                        jj2.F(),
                        StringResources_androidKt.stringResource(R.string.edit, composer, 0),
                        null,
                        ((xc2) composer.consume(zc2.a)).a.b,
                        composer,
                        0,
                        4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Delete icon from ku1.B() with the delete string, as the icon partner of variant 24.
            case 28:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    Icons.icon(
                        ku1.B(),
                        StringResources_androidKt.stringResource(R.string.delete, composer, 0),
                        null,
                        ((xc2) composer.consume(zc2.a)).a.x,
                        composer,
                        0,
                        4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by any byte outside 0 to 28. It behaves like variant 10 and emits nothing.
            default:
                if (!((i & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
