// Stand-ins for the names that only ComponentAdapter's library branches use (Media3 buffer enqueuer and content-steering loader, Room query binding and driver, OkHttp connection finder, ProfileInstaller diagnostics, Compose pointer input, snapshot watch and fling decay); the app never runs them.
package unnamed.adapter

import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import java.io.IOException

/**
 * Declares the shapes for media buffer queueing, content-steering loads, Room query binding,
 * OkHttp connection planning, pointer changes and snapshot watching; the classes mostly just hold
 * values, and the four Runnable classes have empty run bodies.
 */
interface BufferEnqueuer {
    fun awaitQueueing()
    fun start()
    fun flush()
    fun shutdown()
    fun queueInput(index: Int, size: Int, flags: Int, presentationTimeUs: Long)
    fun queueSecureInput(index: Int, sampleData: SampleCryptoData, presentationTimeUs: Long, flags: Int)
    fun setCodecParameters(bundle: Bundle)
}

interface ReadinessCheck {
    fun isReady(): Boolean
}

interface LoadCallback {
    fun onLoadCompleted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long)
    fun onLoadStarted(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, retryCount: Int)
    fun onLoadError(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int): RetryAction
    fun onLoadCanceled(loadable: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean)
}

interface DatabaseDriver {
    fun open(fileName: String): DriverConnection?
}

interface ConnectionFinder {
    fun find(): NetConnection?
    fun planner(): ConnectionPlanner
}

interface QuerySource {
    fun getSql(): String
    fun bindTo(binder: StatementBinder)
}

interface InstallDiagnostics {
    fun onResult(code: Int, data: Any?)
    fun onProfileCompressed()
}

interface DatabaseOpenHelper {
    fun getDatabaseName(): String?
    fun openWritable(): Any
}

open class DriverConnection

class HelperConnection(val database: Any) : DriverConnection()

class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {}
}

class StateHolder

class LongKeyedMap(capacity: Int?) : HashMap<Long, Any?>(capacity ?: 16)

interface DensityProvider {
    fun getDensityScale(): DensityScale
    fun getDensity(context: android.content.Context): Float
    fun density(): Float = getDensityScale().density
}

interface DensityScale {
    val density: Float
}

class FlingDecay {
    var friction = 0f
    var physicalCoefficient = 0f
}

object FrictionDefaults {
    const val value = 0.015f
}

object DecayDefaults {
    val value = Math.log(0.78) / Math.log(0.9)
}

class PixelBounds(val left: Int, val top: Int, val right: Int, val bottom: Int)

class BoundQuery(
    val sql: String,
    val argTypes: IntArray,
    val longArgs: LongArray,
    val doubleArgs: DoubleArray,
    val stringArgs: Array<String?>,
    val blobArgs: Array<ByteArray?>,
)

interface StatementBinder {
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindText(value: String, index: Int)
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
}

class NetCall(@Volatile var canceled: Boolean = false)

class NetConnection

class ConnectOutcome(val nextPlan: ConnectionPlan?, val failure: IOException?)

interface ConnectionPlan {
    fun isReady(): Boolean
    fun connectTcp(): ConnectOutcome
    fun connectTls(): ConnectOutcome
    fun complete(): NetConnection?
}

interface ConnectionPlanner {
    val call: NetCall
    val deferredPlans: ArrayDeque<ConnectionPlan>
    fun plan(): ConnectionPlan
    fun hasNext(failed: NetConnection?): Boolean
}

class FatalIoException(message: String) : IOException(message)

object IoErrors {
    fun fail(message: String): Nothing = throw IOException(message)
}

open class LoadTask

class LoadDataSource(val responseHeaders: Map<String, Any?>)

class ParsedLoadTask(val result: Any?, val dataSource: LoadDataSource) : LoadTask()

class SteeringManifest(val pathwayUri: Uri?, val reloadIntervalMs: Long)

class SteeringTracker {
    var active = false
    var manifest: Any? = null
    var manifestUri: Any? = null
    var callbackHandler: Any? = null
    var reloadHandler: Any? = null
    var eventDispatcher: Any? = null
    var loader: Any? = null

    companion object {
        /**
         * Ignores loadable and returns only the two times, as a long array.
         */
        fun createLoadInfo(loadable: ParsedLoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long): Any =
            longArrayOf(elapsedRealtimeMs, loadDurationMs)
    }
}

class CallbackHandler(val handler: Handler) {
    fun post(task: Runnable) = handler.post(task)
    fun clearPending() = handler.removeCallbacksAndMessages(null)
}

class PairedTask(val first: Any, val second: Any, val kind: Int) : Runnable {
    override fun run() {}
}

class TrackerTask(val tracker: SteeringTracker, val kind: Int) : Runnable {
    override fun run() {}
}

class LoadErrorTask(val source: Any, val error: IOException, val stopped: Boolean) : Runnable {
    override fun run() {}
}

object UriResolver {
    fun schemeIndices(uri: String): IntArray = intArrayOf(uri.indexOf(':').takeIf { it > 0 && '/' !in uri.substring(0, it) } ?: -1)
    fun resolve(base: String, reference: String): Uri = Uri.parse(java.net.URI(base).resolve(reference).toString())
}

interface LoadEventDispatcher {
    fun loadStarted(info: Any, dataType: Int, trackType: Int, format: Any?, reason: Int, data: Any?, startMs: Long, endMs: Long, retryCount: Int)
    fun loadCompleted(info: Any, dataType: Int, trackType: Int, format: Any?, reason: Int, data: Any?, startMs: Long, endMs: Long)
    fun loadCanceled(info: Any, dataType: Int, trackType: Int, format: Any?, reason: Int, data: Any?, startMs: Long, endMs: Long)
    fun loadError(info: Any, dataType: Int, error: IOException, wasCanceled: Boolean)
}

class SampleCryptoData(val cryptoInfo: MediaCodec.CryptoInfo)

class RetryAction

class ManifestLoader {
    /**
     * Ignores callback and does nothing, unlike Media3's Loader, whose release cancels any current
     * load before it shuts down.
     */
    fun release(callback: Any?) {}

    companion object {
        val DONT_RETRY = RetryAction()
    }
}

class ResponseCodeException(val responseCode: Int) : IOException("Response code: $responseCode")

object Logs {
    fun warn(tag: String, message: String) {
        android.util.Log.w(tag, message)
    }
}

object Failures {
    fun stateError(message: String): Nothing = throw IllegalStateException(message)
    fun formatError(message: String): Nothing = throw IllegalArgumentException(message)
}

object TextJoin {
    fun concat(vararg parts: Any?): String = parts.joinToString("")
}

object DriverErrors {
    fun mismatch(vararg parts: Any?): Nothing = throw IllegalStateException(parts.joinToString(""))
}

class RawPointerEvent(val pointers: List<PointerData>)

interface PositionMapper {
    fun screenToLocal(position: Long): Long
}

class PointerData(
    val id: Long,
    val uptime: Long,
    val screenPosition: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val issuesEnterExit: Boolean,
    val historical: Any?,
    val scrollDelta: Long,
    val originalEventPosition: Long,
    val classification: Int,
)

class LastPointerState(val uptime: Long, val screenPosition: Long, val down: Boolean)

class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousDown: Boolean,
    val type: Int,
    val issuesEnterExit: Boolean,
    val historical: Any?,
    val scrollDelta: Long,
    val originalEventPosition: Long,
    val classification: Int,
)

class PointerBatch(val changes: LongKeyedMap, val event: RawPointerEvent, val kind: Int)

class IntKey(val value: Int)

interface WatchScope

fun interface ValueProducer {
    fun produce(): Any?
}

interface WatchManager {
    fun readObserver(scope: WatchScope): (Any) -> Unit
    fun beginWatch(scope: WatchScope)
    fun endWatch()
}

class TrackedSet(val elements: Array<Any?>, val metadata: LongArray)

interface SingleChannelWatchManager : WatchManager {
    val channel: Any?
    val trackedSet: TrackedSet?
    val single: Any?
    fun reset()
}

class ChannelSubscription(val element: Any?, val channel: Any)

class MultiChannelWatchManager : WatchManager {
    val subscriptions = mutableListOf<ChannelSubscription>()
    /**
     * activate and the three watch methods have empty bodies, and readObserver returns a lambda
     * that ignores every read.
     */
    fun activate() {}
    override fun readObserver(scope: WatchScope): (Any) -> Unit = {}
    override fun beginWatch(scope: WatchScope) {}
    override fun endWatch() {}
}

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** The snapshot system's current snapshot, and a read-observed one taken from it. */
object SnapshotRoot {
    fun current(): SnapshotRoot = this
    fun nested(observer: (Any) -> Unit): NestedSnapshot = NestedSnapshot(androidx.compose.runtime.snapshots.Snapshot.takeSnapshot(observer))
}

class NestedSnapshot(private val snapshot: androidx.compose.runtime.snapshots.Snapshot) {
    /**
     * Makes no snapshot current and returns null; in Compose, a taken snapshot's read observer
     * only fires for reads made while that snapshot is current.
     */
    fun enter(): Any? = null
    fun dispose() = snapshot.dispose()
}

object StateSnapshot {
    /**
     * Does nothing with previous, so no earlier snapshot is put back.
     */
    fun restore(previous: Any?) {}
}

typealias HttpClientSettings = unnamed.HttpClientBuilder
