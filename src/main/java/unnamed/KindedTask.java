/*
 * Bundles several no-argument actions behind one function-reference class, choosing the action by
 * the kind byte and casting the inherited receiver to the type that action needs. Kinds 0 and 1
 * rewrite a station editor's UI state flow; kind 0 validates the entered address before launching
 * an add-station coroutine. Kind 2 builds a content-capture wrapper for a view, and kind 4 settles
 * focus state for queued nodes. The remaining kinds refresh, resolve a focus state, release a
 * channel or shut down a service. get and invoke return the same result, so one object serves as
 * both supplier and Kotlin function.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.ViewModelKt;

import com.galnevia.R;

import java.io.Closeable;
import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.kindedtask.ConnectionChannel;
import unnamed.kindedtask.ConnectionManager;
import unnamed.kindedtask.ContentCaptureCompat;
import unnamed.kindedtask.ContentCaptureWrapper;
import unnamed.kindedtask.Errors;
import unnamed.kindedtask.Flow;
import unnamed.kindedtask.FocusInvalidationManager;
import unnamed.kindedtask.FocusOwner;
import unnamed.kindedtask.FocusRequesterNode;
import unnamed.kindedtask.FocusState;
import unnamed.kindedtask.FocusTarget;
import unnamed.kindedtask.FocusTargetNode;
import unnamed.kindedtask.ModifierNode;
import unnamed.kindedtask.NodeChain;
import unnamed.kindedtask.NodeSet;
import unnamed.kindedtask.NodeUtils;
import unnamed.kindedtask.RefreshTarget;
import unnamed.kindedtask.Scopes;
import unnamed.kindedtask.Score;
import unnamed.kindedtask.StreamSocket;
import unnamed.kindedtask.TailNode;

public final class KindedTask extends FunctionReferenceImpl implements ObjectSupplier, Function0 {
    /**
     * Selects the branch of get; any value outside 0 to 6 takes the shutdown branch.
     */
    public final byte kind;

    /**
     * Every argument but kind goes straight to the Kotlin function-reference base, which keeps the
     * receiver that get casts.
     */
    public KindedTask(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(
                arity, receiver, owner, name, signature, flags
        );
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                StationEditorViewModel editorViewModel = (StationEditorViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = editorViewModel.uiState;
                // Name and address are trimmed first, so surrounding spaces never reach validation
                // or the add coroutine.
                String name = StringsKt.trim(((StationUiState) mutableStateFlow.getValue()).name).toString();
                String url = StringsKt.trim(((StationUiState) mutableStateFlow.getValue()).url).toString();

                // An address that is empty after trimming sets the enter-URL message and returns
                // without starting any coroutine.
                if (url.length() == 0) {
                    mutableStateFlow.setValue(StationUiState.copy((StationUiState) mutableStateFlow.getValue(), null, null, null, null, null, R.string.enter_url, false, null, null, 991));
                    return Unit.INSTANCE;
                }

                if (!StringsKt.contains(url, "://", false)) url = "http://" + url;

                if (!StringsKt.isBlank(url)) {
                    boolean hasWhitespace = false;
                    // Any whitespace left inside the trimmed address makes it invalid without an
                    // attempt to parse it.
                    for (int i1 = 0; i1 < url.length(); i1++) {
                        if (CharsKt.isWhitespace(url.charAt(i1))) {
                            hasWhitespace = true;
                            break;
                        }
                    }
                    if (!hasWhitespace) {
                        boolean valid;
                        // Parsing throws for malformed addresses; the catch turns that into
                        // invalid instead of letting it escape get.
                        try {
                            String host = new URL(url).getHost();
                            // A parse that succeeds but gives a null or blank host is still
                            // rejected, as is any scheme other than http or https.
                            valid = host != null && !StringsKt.isBlank(host)
                                    && (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false));
                        } catch (Exception ignored) {
                            valid = false;
                        }
                        if (valid) {
                            // Only a fully valid address starts the add coroutine, in the view
                            // model's scope, with the trimmed name and the possibly prefixed
                            // address.
                            Coroutines.launch(ViewModelKt.getViewModelScope(editorViewModel), null, new AddStationBlock(editorViewModel, name, url, null), 3);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // Blank, whitespace-containing, unparsable and non-http addresses all end here
                // with the invalid-URL message.
                mutableStateFlow.setValue(StationUiState.copy((StationUiState) mutableStateFlow.getValue(), null, null, null, null, null, R.string.error_invalid_url, false, null, null, 991));
                return Unit.INSTANCE;
            }
            case 1: {
                StationEditorViewModel editorViewModel = (StationEditorViewModel) this.receiver;
                MutableStateFlow mutableStateFlow = editorViewModel.uiState;
                // Rewrites the state through copy with a null message argument and a false flag,
                // unlike the error paths above.
                mutableStateFlow.setValue(StationUiState.copy((StationUiState) mutableStateFlow.getValue(), null, null, null, null, null, null, false, null, null, 511));
                return Unit.INSTANCE;
            }
            case 2: {
                View view = (View) this.receiver;
                // The compat preparation runs only on API level R and later; older devices go
                // straight to the session lookup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ContentCaptureCompat.prepare(view);
                ContentCaptureSession session = view.getContentCaptureSession();
                // Returns null when the view has no content-capture session.
                return session != null ? new ContentCaptureWrapper(session, view) : null;
            }
            case 3: {
                RefreshTarget h = (RefreshTarget) this.receiver;
                return h.refresh();
            }
            case 4: {
                FocusInvalidationManager manager = (FocusInvalidationManager) this.receiver;
                // Both sets are cleared at the end, so each run handles only what was queued since
                // the previous one.
                NodeSet targets = manager.targetNodes;
                NodeSet set = manager.eventNodes;
                FocusOwner owner = manager.owner;
                FocusTargetNode active = owner.activeTarget();
                FocusState inactive = FocusState.Inactive;
                // With no active target, every queued event node is told it is Inactive.
                if (active == null) {
                    Object[] objArr = set.elements;
                    long[] jArr = set.metadata;
                    // Metadata is read as longs of eight one-byte slots, and length is the index
                    // of the last long visited.
                    int length = jArr.length - 2;
                    if (length >= 0) {
                        int i = 0;
                        while (true) {
                            long j = jArr[i];
                            // A group that fails this mask test is skipped whole.
                            if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                                // i2 is 8 for every group before the last and 7 for the last one:
                                // at i == length, ~0 >>> 31 is 1.
                                int i2 = 8 - ((~(i - length)) >>> 31);
                                for (int i3 = 0; i3 < i2; i3++) {
                                    // Only slots whose byte is below 128 name an element to
                                    // notify; that element sits at index i * 8 + i3.
                                    if ((j & 255) < 128) ((FocusTarget) objArr[(i << 3) + i3]).notifyFocus(inactive);
                                    j >>= 8;
                                }
                                // Only the last group can be short, so this ends the scan.
                                if (i2 != 8) break;
                            }
                            if (i == length) break;
                            i++;
                        }
                    }
                } else if (active.isAttached) {
                    boolean differentParent = targets.contains(active);
                    // When the active node is among the queued targets, it is invalidated before
                    // its focus state is read.
                    if (differentParent) active.invalidate();
                    FocusState focusState = active.getFocusState();
                    // Walking ancestors needs the active node attached; otherwise the
                    // illegal-state helper is called with that message.
                    if (!active.node.isAttached) {
                        Errors.illegalState("visitAncestors called on an unattached node");
                    }
                    ModifierNode other = active.node;
                    Score hitTestResults = NodeUtils.requireLayoutNode(active);

                    // Counts visited nodes whose kind set has bit 1024, including the active
                    // node's own when it has that bit.
                    int matched = 0;

                    while (hitTestResults != null) {
                        // A layout node is passed over without walking its modifier nodes when its
                        // head's aggregate child kinds share no bit with 5120.
                        if ((((ModifierNode) hitTestResults.nodes.head).aggregateChildKindSet & 5120) != 0) {
                            for (; other != null; other = other.parent) {
                                int mask = other.kindSet;
                                if ((mask & 5120) != 0) {
                                    if ((mask & 1024) != 0) {
                                        ++matched;
                                    }

                                    if (other instanceof FocusTarget && set.contains(other)) {
                                        // While one counted node has been seen, such as the active
                                        // node itself, a target gets the active node's state.
                                        // After a second counted node, targets are told
                                        // ActiveParent.
                                        if (matched <= 1) {
                                            ((FocusTarget) other).notifyFocus(focusState);
                                        } else {
                                            ((FocusTarget) other).notifyFocus(FocusState.ActiveParent);
                                        }
                                        // Removing the node keeps the Inactive sweep below from
                                        // notifying it a second time.
                                        set.remove(other);
                                    }
                                }
                            }
                        }
                        // The walk resumes from the tail of the parent layout node's chain. With
                        // no chain, other is null and that layout node's nodes are not walked.
                        hitTestResults = hitTestResults.getParentNode();
                        if (hitTestResults != null) {
                            NodeChain chain = hitTestResults.nodes;
                            if (chain != null) {
                                other = (TailNode) chain.tail;
                                continue;
                            }
                        }
                        other = null;
                    }
                    // Event nodes not reached on the ancestor path are told they are Inactive,
                    // using the same group scan as above.
                    Object[] objArr2 = set.elements;
                    long[] jArr2 = set.metadata;
                    int length2 = jArr2.length - 2;

                    if (length2 >= 0) {
                        int i4 = 0;
                        while (true) {
                            long j2 = jArr2[i4];
                            if ((((~j2) << 7) & j2 & -9187201950435737472L) != -9187201950435737472L) {
                                int i5 = 8 - ((~(i4 - length2)) >>> 31);
                                for (int i6 = 0; i6 < i5; i6++) {
                                    if ((j2 & 255) < 128) ((FocusTarget) objArr2[(i4 << 3) + i6]).notifyFocus(inactive);
                                    j2 >>= 8;
                                }
                                if (i5 != 8) break;
                            }
                            if (i4 == length2) break;
                            i4 = i4 + 1;
                        }
                    }
                }

                // Focus is cleared when no target is active or the root reports Inactive.
                if (owner.activeTarget() == null || owner.root.getFocusState() == inactive) {
                    owner.clearFocus();
                }
                // Both queues are emptied and the scheduled flag is reset, so a later invalidation
                // can schedule another run.
                targets.clear();
                set.clear();
                manager.scheduled = false;

                return Unit.INSTANCE;
            }
            case 5: {
                FocusRequesterNode l = (FocusRequesterNode) this.receiver;
                // Returns the state resolved for the requester's focus node.
                return FocusTargetNode.resolveState(l.focusNode);
            }
            case 6: {
                ChannelHolder holder = (ChannelHolder) this.receiver;
                holder.release();
                return Unit.INSTANCE;
            }
            default: {
                Flow service = (Flow) this.receiver;

                // The service's coroutine scope is cancelled before shutdown; the connection
                // channel is closed afterwards, then the stream if one exists.
                ServiceScope scope = service.coroutineScope;
                // An unset scope or connection manager throws Kotlin's uninitialized-property
                // exception naming that property.
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                    throw null;
                }
                Scopes.cancel(scope, null);

                service.shutdown();

                ConnectionManager connectionManager = service.connectionManager;
                if (connectionManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                    throw null;
                }

                // Both closes share one try, so a failure closing the channel skips the stream
                // close and is rethrown unchanged.
                try {
                    ((ConnectionChannel) connectionManager.channel).close();
                    Closeable stream = (StreamSocket) connectionManager.stream;

                    if (stream != null) stream.close();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }

                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Lets the same object serve as a Kotlin Function0.
        return get();
    }

    // Rethrows checked exceptions from close() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause, and the
        // declared return type lets callers write throw.
        throw (T) thrown;
    }
}
