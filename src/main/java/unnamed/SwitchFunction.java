/*
 * SwitchFunction packs many unrelated one-argument callbacks into one class. The constructor
 * stores two captured values and a tag byte, and b(input) switches on the tag, casts first, second
 * and input to the types that branch expects, and runs that branch. Most branches return
 * Unit.INSTANCE, but tags 3, 4, 20, 21 and 22 return a new object built from the captured values.
 * Tag 0 breaks out to the code after the switch, and any tag outside 0 to 28 takes the default
 * branch. Whoever builds an instance must pair each tag with first and second of the matching
 * types, or the casts throw ClassCastException on the first call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import androidx.appfunctions.AppFunctionUriGrant;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.galnevia.data.RadioStation;


import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.switchfn.ActionAdapter;
import unnamed.switchfn.DisposeCallback;
import unnamed.switchfn.EffectResult;
import unnamed.switchfn.FlowFunction;
import unnamed.switchfn.IndexedItemFunction;
import unnamed.switchfn.ItemInterval;
import unnamed.switchfn.ItemKeyFunction;
import unnamed.switchfn.ItemsContent;
import unnamed.switchfn.ScopeLaunchBlock;
import unnamed.switchfn.Session;
import unnamed.switchfn.StepScope;
import unnamed.switchfn.a63;
import unnamed.switchfn.av1;
import unnamed.switchfn.az1;
import unnamed.switchfn.bo1;
import unnamed.switchfn.cp3;
import unnamed.switchfn.cq1;
import unnamed.switchfn.cr1;
import unnamed.switchfn.da1;
import unnamed.switchfn.ds2;
import unnamed.switchfn.dz1;
import unnamed.switchfn.eo3;
import unnamed.switchfn.ey;
import unnamed.switchfn.f3;
import unnamed.switchfn.fa1;
import unnamed.switchfn.go3;
import unnamed.switchfn.gv2;
import unnamed.switchfn.h90;
import unnamed.switchfn.hf3;
import unnamed.switchfn.hw2;
import unnamed.switchfn.i3;
import unnamed.switchfn.jf1;
import unnamed.switchfn.jz1;
import unnamed.switchfn.k60;
import unnamed.switchfn.ks3;
import unnamed.switchfn.kx3;
import unnamed.switchfn.ln1;
import unnamed.switchfn.mi3;
import unnamed.switchfn.ms1;
import unnamed.switchfn.my1;
import unnamed.switchfn.n43;
import unnamed.switchfn.nb4;
import unnamed.switchfn.ni3;
import unnamed.switchfn.nj2;
import unnamed.switchfn.ox;
import unnamed.switchfn.p43;
import unnamed.switchfn.po3;
import unnamed.switchfn.py;
import unnamed.switchfn.q12;
import unnamed.switchfn.q94;
import unnamed.switchfn.qe;
import unnamed.switchfn.r12;
import unnamed.switchfn.rd0;
import unnamed.switchfn.rn3;
import unnamed.switchfn.ro1;
import unnamed.switchfn.s12;
import unnamed.switchfn.sc;
import unnamed.switchfn.t2;
import unnamed.switchfn.tl2;
import unnamed.switchfn.tt0;
import unnamed.switchfn.us;
import unnamed.switchfn.v61;
import unnamed.switchfn.ve3;
import unnamed.switchfn.vs;
import unnamed.switchfn.vz2;
import unnamed.switchfn.we3;
import unnamed.switchfn.wl2;
import unnamed.switchfn.wv;
import unnamed.switchfn.wz2;
import unnamed.switchfn.xg;
import unnamed.switchfn.xx1;
import unnamed.switchfn.yf0;
import unnamed.switchfn.zn1;

/**
 * Single-argument callback whose behaviour is selected by {@code tag};
 * {@code first} and {@code second} hold the values captured for that behaviour.
 */
public final class SwitchFunction implements fa1 {
    /**
     * Captured value whose type depends on tag; nothing checks it until b casts it.
     */
    public final Object first;
    public final Object second;
    /**
     * Picks the branch in b; only 0 to 28 have their own handling, and every other byte value runs
     * the default branch.
     */
    public final byte tag;

    /**
     * Stores the arguments without checking them, so a wrong tag or type shows up only when b
     * runs.
     */
    public SwitchFunction(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Each case returns on its own and none falls into the next, except case 0, which breaks to
     * the shared tail.
     */
    @Override
    public final Object b(Object input) {
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            // Reached for every tag not listed, such as 29 or -1; node.C picks vz2.j or vz2.h, and
            // both get the placeable plus scope.Q applied to node.y and node.z.
            default: {
                hw2 node = (hw2) this.first;
                wz2 placeable = (wz2) this.second;
                vz2 scope = (vz2) input;
                if (node.C) {
                    vz2.j(scope, placeable, scope.Q(node.y), scope.Q(node.z));
                } else {
                    vz2.h(scope, placeable, scope.Q(node.y), scope.Q(node.z));
                }
                return unit;
            }
            // Same shape as the default branch, but the choice between vz2.j and vz2.h comes from
            // node.A.
            case 28: {
                ds2 node = (ds2) this.first;
                wz2 placeable = (wz2) this.second;
                vz2 scope = (vz2) input;
                if (node.A) {
                    vz2.j(scope, placeable, scope.Q(node.y), scope.Q(node.z));
                } else {
                    vz2.h(scope, placeable, scope.Q(node.y), scope.Q(node.z));
                }
                return unit;
            }
            // Appends a new tl2 pairing input with listener to awaiters.c; nothing here checks for
            // duplicates, so two calls add two entries.
            case 27: {
                wl2 awaiters = (wl2) this.first;
                po3 listener = (po3) this.second;
                awaiters.c.add(new tl2(input, listener));
                return unit;
            }
            // Calls eo3.j with 1.0F and eo3.b with str on the receiver, then registers under rn3.b
            // a t2 whose second argument is the captured action wrapped by ActionAdapter tag 1.
            case 26: {
                String str = (String) this.first;
                da1 action = (da1) this.second;
                go3 receiver = (go3) input;
                eo3.j(receiver, 1.0F);
                eo3.b(receiver, str);
                ActionAdapter actionAdapter = new ActionAdapter(action, (byte) 1);
                receiver.c(rn3.b, new t2(null, actionAdapter));
                return unit;
            }
            case 25: {
                ks3 node = (ks3) this.first;
                xg scale = (xg) this.second;
                hf3 layer = (hf3) input;
                // f2 comes from the low 32 bits of layer.B read as float bits.
                float f1 = node.d.i.g();
                float f2 = Float.intBitsToFloat((int) (layer.B & 0xFFFFFFFFL));
                // The guard skips all three updates when either value is NaN or f2 is zero, since
                // f2 is the divisor below; for f1 = 10 and f2 = 20 the value passed to we3.b is
                // (10 + 20) / 20 = 1.5.
                if (!Float.isNaN(f1) && !Float.isNaN(f2) && f2 != 0.0F) {
                    float f = ((Number) scale.d()).floatValue();
                    layer.h(nj2.d(layer, f));
                    layer.i(nj2.e(layer, f));
                    layer.m(we3.b(0.5F, (f1 + f2) / f2));
                }
                return unit;
            }
            case 24: {
                ChannelHolder channelHolder = (ChannelHolder) this.first;
                Context context = (Context) this.second;
                DiscoverItem discoverItem = (DiscoverItem) input;
                // These getClass calls throw NullPointerException on a null argument before any
                // work starts.
                discoverItem.getClass();
                context.getClass();
                CatalogFallbackSearch catalogSearch = channelHolder.catalogSearch;
                catalogSearch.getClass();
                // A search is launched only when the item's id is not already in pendingIds, so
                // calling again for the same item while it is pending launches nothing.
                if (!((CatalogSearchState) ((MutableStateFlow) catalogSearch.state).getValue()).pendingIds.contains(discoverItem.id))
                    Coroutines.launch(catalogSearch.scope, null, new SearchBlock(catalogSearch, context, discoverItem, null, (byte) 7), 3);
                return unit;
            }
            case 23: {
                ChannelHolder channelHolder = (ChannelHolder) this.first;
                State playerState = (State) this.second;
                RadioStation songRecord = (RadioStation) input;
                songRecord.getClass();
                MutableStateFlow emitter = channelHolder.playingId;
                // The Long is unboxed only after the null check, so a null playingId skips the
                // block instead of throwing.
                Long currentId = (Long) emitter.getValue();
                long l = songRecord.getId();
                // For example, with playingId 5 and a song id of 5, the player's b.x() is called
                // (when the player state is non-null) and playingId becomes null; with a song id
                // of 7, both are left alone.
                if (currentId != null && currentId.longValue() == l) {
                    cp3 current = (cp3) playerState.getValue();
                    if (current != null) {
                        current.b.x();
                    }
                    emitter.setValue(null);
                }
                // Runs whether or not the ids matched, and after playingId has been cleared in the
                // same call.
                Coroutines.launch(ViewModelKt.getViewModelScope(channelHolder), null, new HolderBlock(channelHolder, songRecord, null, (byte) 8), 3);
                return unit;
            }
            case 22: {
                // Builds a my1 from the captured first value, the input map and the captured
                // second value.
                return new my1((ni3) this.first, (Map) input, (mi3) this.second);
            }
            case 21: {
                my1 holder = (my1) this.first;
                // Calls holder.m.i with the captured value, then returns a DisposeCallback tag 2
                // holding the same holder and value, so the returned object is paired with this
                // exact call.
                holder.m.i(this.second);
                return new DisposeCallback(holder, this.second, (byte) 2);
            }
            case 20: {
                bo1 owner = (bo1) this.first;
                zn1 entry = (zn1) this.second;
                // Passes the entry to owner.a.c and sets owner.b to true before returning a
                // DisposeCallback tag 1 that holds the same owner and entry.
                owner.a.c(entry);
                owner.b.setValue(Boolean.TRUE);
                return new DisposeCallback(owner, entry, (byte) 1);
            }
            case 19: {
                qe outline = (qe) this.first;
                ln1 node = (ln1) this.second;
                av1 drawScope = (av1) input;
                // drawScope.a() runs before the color is read and the outline drawn.
                drawScope.a();
                xg xg1 = node.H;
                xg1.getClass();
                // The color is the long field a of the current value of node.H, read on every
                // call, so a new value in node.H changes the next draw.
                long color = ((k60) xg1.d()).a;
                tt0.u(drawScope, outline, new kx3(color), 0.0F, null, 60);
                return unit;
            }
            case 18: {
                jf1 handlerContext = (jf1) this.first;
                sc block = (sc) this.second;
                // Passes the captured block to removeCallbacks on handlerContext.m.
                handlerContext.m.removeCallbacks(block);
                return unit;
            }
            case 17: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                po3 listener = (py) this.second;
                // compareAndSet lets listener.c run at most once per AtomicBoolean, even across
                // repeated or concurrent calls; every instance sharing the same flag shares that
                // once-only limit.
                if (atomicBoolean.compareAndSet(false, true))
                    listener.c(unit);
                return unit;
            }
            case 16: {
                FlowFunction flowFunction = (FlowFunction) this.first;
                cq1 entry = (cq1) this.second;
                // Ignores input and forwards the captured entry; tag 0 does the same with an a63
                // entry.
                flowFunction.b(entry);
                return unit;
            }
            case 15: {
                Context context = (Context) this.first;
                String str = (String) this.second;
                AppFunctionUriGrant appFunctionUriGrant = (AppFunctionUriGrant) input;
                appFunctionUriGrant.getClass();
                // Grants the package named by str access to the URI in grant field a, with the
                // mode flags in field b, through Context.grantUriPermission.
                context.grantUriPermission(str, appFunctionUriGrant.a, appFunctionUriGrant.b);
                return unit;
            }
            case 14: {
                az1 node = (az1) this.first;
                ey brush = (ey) this.second;
                av1 drawScope = (av1) input;
                drawScope.a();
                // drawScope.a() runs in every case, but the brush is drawn only when node.s or
                // node.t holds true; a null in either would throw when unboxed.
                if ((Boolean) node.s.getValue() || (Boolean) node.t.getValue())
                    tt0.V(drawScope, brush, 0L, 0L, 0.0F, null, 126);
                return unit;
            }
            case 13: {
                CatalogFallbackSearch catalogSearch = (CatalogFallbackSearch) this.first;
                String str = (String) this.second;
                // Field k of the input holds either the result list or a failure, and ve3.a
                // returns the Throwable or null.
                Object outcome = ((ve3) input).k;
                Throwable throwable = ve3.a(outcome);
                if (throwable == null) {
                    List list = (List) outcome;
                    MutableStateFlow emitter = (MutableStateFlow) catalogSearch.state;
                    // Both outcomes write a copy with the same argument shape and false in the
                    // third position; failure only differs by logging the query and storing an
                    // empty list instead of the result.
                    emitter.setValue(CatalogSearchState.copy((CatalogSearchState) emitter.getValue(), null, list, false, null, 9));
                } else {
                    Log.w("CatalogFallbackSearch", "catalog fallback search failed: query=\"" + str + "\"", throwable);
                    MutableStateFlow emitter = (MutableStateFlow) catalogSearch.state;
                    emitter.setValue(CatalogSearchState.copy((CatalogSearchState) emitter.getValue(), null, CollectionsKt.emptyList(), false, null, 9));
                }
                return unit;
            }
            case 12: {
                List list = (List) this.first;
                fa1 itemContent = (fa1) this.second;
                xx1 listScope = (xx1) input;
                listScope.getClass();
                ItemKeyFunction itemKeyFunction = new ItemKeyFunction((byte) 26);
                // The item count is read once here, so an empty list registers zero items.
                int i = list.size();
                IndexedItemFunction indexedItemFunction = new IndexedItemFunction(itemKeyFunction, list, (byte) 5);
                ListIndexAction listIndexAction = new ListIndexAction(list, (byte) 1);
                ItemsContent itemsContent = new ItemsContent(list, itemContent);
                // Item content is ItemsContent built from the list and itemContent, wrapped in h90
                // with the fixed key 802480018.
                h90 composable = new h90(802480018, true, itemsContent);
                listScope.a.b(i, new ItemInterval(indexedItemFunction, listIndexAction, composable, (byte) 20));
                return unit;
            }
            case 11: {
                ox owner = (ox) this.first;
                rd0 entry = (rd0) this.second;
                // Passes the captured entry to owner.a.k and ignores input.
                owner.a.k(entry);
                return unit;
            }
            case 10: {
                gv2 node = (gv2) this.first;
                ey brush = (ey) this.second;
                av1 drawScope = (av1) input;
                drawScope.a();
                // Draws node.l with the captured brush after calling drawScope.a().
                tt0.u(drawScope, node.l, brush, 0.0F, null, 60);
                return unit;
            }
            case 9: {
                qe outline = (qe) this.first;
                ey brush = (ey) this.second;
                av1 drawScope = (av1) input;
                drawScope.a();
                // Same as tag 19 except the brush is captured directly instead of built from a
                // color.
                tt0.u(drawScope, outline, brush, 0.0F, null, 60);
                return unit;
            }
            case 8: {
                wz2 placeable = (wz2) this.first;
                wv node = (wv) this.second;
                // Calls vz2.l on the input scope with the placeable, node.y and the constant 4.
                vz2.l((vz2) input, placeable, node.y, 4);
                return unit;
            }
            case 7: {
                yf0 coroutineScope = (yf0) this.first;
                Session session = (Session) this.second;
                // Launches a ScopeLaunchBlock through cr1.G on the captured coroutine scope,
                // passing the input cast to v61 along with the session.
                cr1.G(coroutineScope, null, new ScopeLaunchBlock((v61) input, session, null, (byte) 7), 3);
                return unit;
            }
            case 6: {
                q94 previous = (q94) this.first;
                fa1 callback = (fa1) this.second;
                q94 updated = (q94) input;
                // previous is fixed when the instance is built, so each update is compared against
                // that same captured value, not the last update; the callback runs only when cr1.e
                // returns false.
                if (!cr1.e(previous, updated))
                    callback.b(updated);
                return unit;
            }
            case 5: {
                us us1 = (us) this.first;
                vs vs1 = (vs) this.second;
                nb4 job = us1.y;
                if (job != null)
                    job.b();
                // Both fields are cleared after use, so a second call finds them null and makes
                // neither call again.
                us1.y = null;
                ms1 continuation = vs1.b;
                if (continuation != null)
                    continuation.a0(unit);
                vs1.b = null;
                return unit;
            }
            case 4: {
                n43 popup = (n43) this.first;
                p43 positionProvider = (p43) this.second;
                popup.setPositionProvider(positionProvider);
                // The position provider is set before popup.r() runs, and the returned
                // EffectResult uses tag 0.
                popup.r();
                return new EffectResult((byte) 0);
            }
            case 3: {
                dz1 owner = (dz1) this.first;
                ObjectSupplier objectSupplier = (ObjectSupplier) this.second;
                // Wraps the supplier in StepScope tag 1 and returns a new ro1 tied to the owner.
                StepScope stepScope = new StepScope(objectSupplier, (byte) 1);
                return new ro1(owner, stepScope);
            }
            case 2: {
                StationEditorViewModel stationEditorViewModel = (StationEditorViewModel) this.first;
                MutableState mutableState = (MutableState) this.second;
                String str = (String) input;
                str.getClass();
                MutableStateFlow emitter = stationEditorViewModel.uiState;
                // Copies the current StationUiState with input in the third position, then sets
                // the captured MutableState to false.
                emitter.setValue(StationUiState.copy((StationUiState) emitter.getValue(), null, null, str, null, null, null, false, null, null, 1019));
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            case 1: {
                s12 stateCollector = (s12) this.first;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.second;
                // Only ON_RESUME does anything; any other input returns Unit untouched.
                if ((jz1) input == jz1.ON_RESUME) {
                    stateCollector.getClass();
                    boolean bool = accessibilityManager.isEnabled();
                    // Each current value is written before its listener is added, so the state is
                    // filled even if no change event follows.
                    stateCollector.m.setValue(Boolean.valueOf(bool));
                    accessibilityManager.addAccessibilityStateChangeListener(stateCollector);
                    r12 touchExplorationTracker = stateCollector.n;
                    if (touchExplorationTracker != null) {
                        bool = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationTracker.k.setValue(Boolean.valueOf(bool));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationTracker);
                    }
                    // The feature state is read and watched only from API 33 (TIRAMISU) on, and
                    // only when field o is non-null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        q12 accessibilityFeatureState = stateCollector.o;
                        if (accessibilityFeatureState != null) {
                            bool = s12.b(accessibilityManager);
                            accessibilityFeatureState.a.setValue(Boolean.valueOf(bool));
                            bool = s12.c(accessibilityManager);
                            accessibilityFeatureState.b.setValue(Boolean.valueOf(bool));
                            i3.a(accessibilityManager, f3.h(accessibilityFeatureState));
                        }
                    }
                }
                return unit;
            }
            // Tag 0 has no body and breaks to the shared tail below.
            case 0:
                break;
        }
        // Shared tail for tag 0, which forwards the captured a63 entry to flowFunction.b and
        // ignores input.
        FlowFunction flowFunction = (FlowFunction) this.first;
        a63 entry = (a63) this.second;
        flowFunction.b(entry);
        return unit;
    }
}
