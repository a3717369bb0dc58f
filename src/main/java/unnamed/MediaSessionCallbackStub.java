/*
 * Session callback bound to one Bundle of arguments and a kind byte. onStateChanged, for a
 * connected state, stores the bundle as extras and rebuilds params and derived params from it. It
 * notifies the host's listener only when params changed. handleCommand uses kinds 1 to 3 to parse
 * a media item and pass it on as a one-element list; any other kind parses metadata and applies
 * it. Parse failures become failed futures.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;

public final class MediaSessionCallbackStub implements SessionStub, SessionCallback {
    public final byte kind;
    public final Bundle args;

    public MediaSessionCallbackStub(Bundle bundle, byte b) {
        this.kind = b;
        this.args = bundle;
    }

    @Override
    public void onStateChanged(PlaybackState2 playbackState2) {
        // A disconnected state is left untouched.
        if (playbackState2.isConnected()) {
            PlaybackParams3 previousParams = playbackState2.params;
            PlaybackParams3 previousDerived = playbackState2.derivedParams;
            Bundle extras = this.args;
            playbackState2.extras = extras;
            playbackState2.params = PlaybackState2.buildParams(playbackState2.state, playbackState2.commands, playbackState2.layout, playbackState2.preferences, extras);
            // derivedParams takes the freshly built params as input, so it must be rebuilt after
            // them.
            playbackState2.derivedParams = PlaybackState2.deriveParams(playbackState2.params, playbackState2.commands, playbackState2.extras, playbackState2.layout, playbackState2.preferences, playbackState2.isActive());
            // Judged with equals against the params captured before rebuilding.
            boolean paramsUnchanged = playbackState2.params.equals(previousParams);
            playbackState2.derivedParams.equals(previousDerived);
            ControllerHost host = playbackState2.owner;
            // Checks that the call runs on the host handler's looper thread before the listener is
            // used.
            Flows.checkState(Looper.myLooper() == host.handler.getLooper());
            ControllerListener listener = host.listener;
            if (!paramsUnchanged) {
                listener.onParamsChanged();
            }
        }
    }

    @Override
    public Object handleCommand(SessionController controller, CommandRequest commandRequest, int i) {
        switch (this.kind) {
            case 1: {
                MediaEntry entry;
                try {
                    // Any RuntimeException while parsing is logged and returned as a failed future
                    // rather than propagated.
                    entry = MediaEntry.fromBundle(commandRequest.info, this.args);
                } catch (RuntimeException e) {
                    MiscUtils.logWarning("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
                    return SharedHelpers.failedFuture(e);
                }
                return controller.handleItems(commandRequest, SingleLists.of(entry));
            }
            case 2: {
                MediaEntry entry;
                try {
                    entry = MediaEntry.fromBundle(commandRequest.info, this.args);
                } catch (RuntimeException e2) {
                    MiscUtils.logWarning("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e2);
                    return SharedHelpers.failedFuture(e2);
                }
                return controller.handleItems(commandRequest, SingleLists.of(entry));
            }
            case 3: {
                MediaEntry entry;
                try {
                    entry = MediaEntry.fromBundle(commandRequest.info, this.args);
                } catch (RuntimeException e3) {
                    MiscUtils.logWarning("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e3);
                    return SharedHelpers.failedFuture(e3);
                }
                return controller.handleItems(commandRequest, SingleLists.of(entry));
            }
            // Kind 0 and any value outside 1 to 3 land here.
            default: {
                MetadataEntry metadata;
                try {
                    metadata = MetadataEntry.fromBundle(commandRequest.info, this.args);
                } catch (RuntimeException e4) {
                    MiscUtils.logWarning("MediaSessionStub", "Ignoring malformed Bundle for MediaMetadata", e4);
                    return SharedHelpers.failedFuture(e4);
                }
                // ensureReady runs before the delegate receives the metadata; the returned future
                // is already complete, with result code 0.
                controller.ensureReady();
                controller.delegate.updateMetadata(metadata);
                return SharedHelpers.immediateFuture(new CommandResult(0));
            }
        }
    }
}
