// Stand-ins for the names that only SessionEventDispatcher's library kinds use (Media3 session controller connection and position
// updates, analytics load events, listener events, track selection, audio frame clamp; Compose item rendering); the app never runs them.
package unnamed.dispatch

import android.app.PendingIntent
import android.content.Context
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException

interface PlaybackTask { fun onConnect(state: PlaybackState2) }
interface TrackFactory { fun createTracks(mappedTrackInfo: Int, trackGroupArray: TrackGroup, rendererSupport: IntArray): TrackList }
interface TickDispatcher { fun dispatchTick(startMs: Long, command: TickCommand) }
interface FrameClamp { fun clampFrame(newFrame: Long): Long }
interface ValueSource { fun currentValue(): ValueSnapshot }
interface EntryTransform { fun apply(o: Any?, o2: Any?): Any? }
interface SessionStub { fun dispatchMerge(scope: Renderer, callback: CallContext, value: Int): Any? }
interface EmitTarget { fun emit(type: TrackEvent, emitter: CallContext) }

interface RemoteSession : IInterface
interface StatsListener
interface PlayerListener {
    fun onDeviceInfo(info: DeviceInfo)
    fun onVolume(volume: Float)
    fun onParameters(params: PlaybackParams)
    fun onCues(cues: List<*>)
}
interface ControllerCallback { fun send(id: Int, command: SessionCommand) }
interface Mapper { fun apply(o: Any?): Any? }
interface DatabaseWriter { fun invoke(o: Any?) }
interface EventSink { fun accept(type: TrackEvent) }

class SessionCommand(@JvmField val code: Int, @JvmField val action: String?)
class CommandButton(@JvmField val command: SessionCommand?)
class TokenImpl(@JvmField val uid: Int, @JvmField val packageName: String, @JvmField val platformToken: MediaSession.Token?)
class SessionToken(
    uid: Int, libraryVersion: Int, interfaceVersion: Int, packageName: String, binder: RemoteSession?,
    tokenExtras: Bundle?, platformToken: MediaSession.Token?, connectionExtras: Bundle?,
) {
    @JvmField val impl = TokenImpl(uid, packageName, platformToken)
}
class PositionInfo(@JvmField val timestamp: Long)
class PlayerInfo(@JvmField val positionInfo: PositionInfo) { fun withPositionInfo(positionInfo: PositionInfo) = PlayerInfo(positionInfo) }
class PlayerCommands
class ConnectionState(
    @JvmField val binder: RemoteSession, @JvmField val buttons: ImmutableList, @JvmField val sessionExtras: Bundle?,
    @JvmField val playerInfo: PlayerInfo, @JvmField val sessionActivity: PendingIntent?, @JvmField val sessionCommands: Any?,
    @JvmField val commandsFromSession: Any?, @JvmField val commandsFromPlayer: Any?, @JvmField val customLayout: ImmutableList,
    @JvmField val commandButtons: Any?, @JvmField val interfaceVersion: Int, @JvmField val platformToken: MediaSession.Token?,
    @JvmField val libraryVersion: Int, @JvmField val tokenExtras: Bundle?, @JvmField val connectionExtras: Bundle?,
)
class ListenerWrapper {
    @JvmField var ready = false
    @JvmField var pending: ControllerBackend? = null
    fun attach(backend: ControllerBackend) { pending = backend }
}
class ControllerBackend(@JvmField val handler: Handler) {
    @JvmField var connected = false
    @JvmField val listenerWrapper = ListenerWrapper()
    @JvmField val listener = Any()
    fun release() { connected = false }
}
class PlaybackState2(@JvmField val context: Context, @JvmField val sessionToken: SessionToken, @JvmField val controller: ControllerBackend) {
    @JvmField var sessionBinder: RemoteSession? = null
    @JvmField var playerInfo: PlayerInfo = PlayerInfo(PositionInfo(0))
    @JvmField var sessionActivity: PendingIntent? = null
    @JvmField var sessionCommands: Any? = null
    @JvmField var commandsFromSession: Any? = null
    @JvmField var commandsFromPlayer: Any? = null
    @JvmField var intersectedCommands: PlayerCommands? = null
    @JvmField var customLayout: ImmutableList? = null
    @JvmField var commandButtons: Any? = null
    @JvmField var resolvedLayout: Any? = null
    @JvmField var filteredLayout: Any? = null
    @JvmField var platformController: MediaController? = null
    @JvmField var connectedToken: SessionToken? = null
    @JvmField var sessionExtras: Bundle? = null
    @JvmField val deathRecipient = IBinder.DeathRecipient { controller.release() }
    @JvmField val pendingSequences = HashSet<Int>()
    fun isConnected() = connectedToken != null
    fun intersectCommands(fromSession: Any?, fromPlayer: Any?) = PlayerCommands()

    companion object {
        @JvmStatic fun resolveLayout(buttons: Any?, layout: ImmutableList, commands: Any?, playerCommands: PlayerCommands, hints: Bundle?): Any? = layout
        @JvmStatic fun filterLayout(resolved: Any?, layout: ImmutableList?, extras: Bundle?, commands: Any?, playerCommands: PlayerCommands?, version: Int): Any? = resolved
    }
}
object PositionChecks { @JvmStatic fun isSameItem(a: PositionInfo, b: PositionInfo) = true }
class MapBuilder(size: Int) {
    private val map = LinkedHashMap<String?, Any?>(size)
    fun put(key: String?, value: Any?) { map[key] = value }
    /**
     * throwOnDuplicate is ignored. A repeated key overwrites the earlier value, and null keys or
     * values are kept. Guava's ImmutableMap builder throws on a duplicate key when asked to, and
     * it rejects nulls.
     */
    fun build(throwOnDuplicate: Boolean): Map<String?, Any?> = map
}
open class ImmutableList(@JvmField val items: List<Any?>) {
    fun size() = items.size
    fun get(index: Int) = items[index]

    companion object {
        @JvmStatic fun builder() = ListBuilder()
        /**
         * A null item gives a one-element list holding null. Guava's ImmutableList.of throws
         * NullPointerException on a null element.
         */
        @JvmStatic fun of(item: Any?) = ImmutableList(listOf(item))
    }
}
class TrackList(items: List<Any?>) : ImmutableList(items)
class ListBuilder {
    private val items = ArrayList<Any?>()
    fun add(item: Any?): ListBuilder = apply { items.add(item) }
    /**
     * build hands over the builder's own ArrayList, so items added after build also appear in the
     * list already built. A Guava ImmutableList builder leaves an already built list unchanged.
     */
    fun build() = TrackList(items)
}
object CollectionUtils { @JvmStatic fun warn(tag: String, message: String) {} }
object Flows { @JvmStatic fun checkState(expression: Boolean) = check(expression) }

class EventTime
class LoadEventInfo
class LoadStats(@JvmField val bytes: Long, @JvmField val loadTime: Long)
class LoadInfo(@JvmField val trackType: Int)
class StatsCollector : StatsListener {
    @JvmField var totalBytes = 0L
    @JvmField var totalLoadTime = 0L
    @JvmField var lastTrackType = 0
}
class DeviceInfo
class PlaybackParams
class VolumePlayer(@JvmField val volume: Float)
class PlayerHolder(@JvmField val player: VolumePlayer)

class TickCommand
class TickSource(@JvmField val executor: Any?)
object Tasks { @JvmStatic fun schedule(startMs: Long, command: TickCommand, executor: Any?) {} }
class FrameIndex(@JvmField val sampleRate: Long, @JvmField val sampleCount: Long)
/**
 * coerceIn throws IllegalArgumentException when min is greater than max. Media3's
 * Util.constrainValue computes max(min, min(value, max)) instead, so for min 10 and max 5 it
 * returns 10 without throwing.
 */
object MathUtil { @JvmStatic fun constrain(value: Long, min: Long, max: Long) = value.coerceIn(min, max) }
class ValueSnapshot
class PositionCalculator(@JvmField val source: Any?)
class TrackGroup(@JvmField val length: Int)
class TrackParameters
class TrackInfo(mappedTrackInfo: Int, group: TrackGroup, index: Int, parameters: TrackParameters, support: Int)

class TrackEvent
class CallContext
class ItemTemplate
class ItemSpec
class RenderOptions(flags: Int)
class Renderer(@JvmField val target: TrackEvent) {
    private var skipping = false
    fun isSkipping() = skipping
    fun skip() { skipping = true }
    fun renderItem(callback: CallContext, template: ItemTemplate): Any? = template
    fun renderAll(callback: CallContext, items: ImmutableList, index: Int, time: Long): Any? = items
}
object RenderHelper { @JvmStatic fun finish(scope: Renderer, callback: CallContext, value: Int, options: RenderOptions) {} }
object EmptyResult
