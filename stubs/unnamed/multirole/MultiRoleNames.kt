// Stand-ins for the names that only MultiRoleHolder's library branches use (Compose change list, WorkManager SystemIdInfo DAO, AppCompat tint array, font loading, Media3 cues and sample writer); the app never runs them.
package unnamed.multirole

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.room.RoomDatabase

/**
 * Gives the compiled branches working containers and inert services. OpCodes doubles its int array
 * when it is full, ValueStack keeps its size equal to its list's, and TrackFormat copies a
 * FormatBuilder's four fields in both directions. The Room statement and query helpers throw
 * UnsupportedOperationException, and the font, drawable and typeface loaders give null.
 */
interface ChangeRecorder {
    fun insertValue(anchor: Int, value: Any?)
    fun pushValue(value: Any?)
    fun pushEnd()
    fun insertKeyedValue(anchor: Int, key: Any?)
    fun pushThreeInts(i: Int, j: Int, k: Int)
    fun pushTwoInts(i: Int, j: Int)
    fun pushPair(slot: SuspendFunction, obj: Any?)
    fun pushUp()
    fun getPayload(): Any?
}

interface SampleSink {
    fun writeSample(buffer: SampleBuffer)
    fun initialize(clock: ClockSync, output: TrackProvider, identity: TrackIdentity)
}

interface SegmentIndex {
    fun segmentIndexAt(j: Long): Int
    fun segmentStartTime(segmentIndex: Int): Long
    fun cuesAt(j: Long): List<*>
    fun segmentCount(): Int
}

interface SuspendFunction
interface Releasable { fun release() }
interface AsyncExecutor
interface Callback
interface TaskExecutor { fun execute(task: Runnable) }
interface FontRequestCallback { fun onFailed(reason: Int) }
interface SampleBuffer { fun size(): Int }
interface TrackProvider { fun track(id: Int, type: Int): SampleOutput }
interface FileSource { fun getValue(): Any? }

interface SampleOutput {
    fun format(format: TrackFormat)
    fun sampleData(length: Int, buffer: SampleBuffer)
    fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: Any?)
}

abstract class ChangeApplier {
    @JvmField var current: Any? = null
    abstract fun pushPair(slot: SuspendFunction, obj: Any?)
    abstract fun end()
    abstract fun pushTwoInts(i: Int, j: Int)
    abstract fun pushThreeInts(i: Int, j: Int, k: Int)
    abstract fun pushValue(value: Any?)
    abstract fun insertValue(anchor: Int, value: Any?)
    abstract fun insertKeyedValue(anchor: Int, key: Any?)
    abstract fun pushUp()
    abstract fun popUp()
    abstract fun finishChanges()
}

class OpCodes {
    @JvmField var values = IntArray(16)
    @JvmField var size = 0
    fun get(index: Int): Int = values[index]
    fun add(value: Int) {
        if (size == values.size) values = values.copyOf(size * 2)
        values[size++] = value
    }
}

class ValueStack {
    private val items = ArrayList<Any?>()
    @JvmField var size = 0
    fun push(value: Any?) { items.add(value); size = items.size }
    fun get(index: Int): Any? = items[index]
    fun clear() { items.clear(); size = 0 }
}

class ApplyException(val values: ValueStack, val ended: ValueStack, val codes: OpCodes, val position: Int, cause: Exception) :
    RuntimeException("Change list failed at $position", cause)

class ChunkList { private val items = HashSet<Any>(); fun contains(item: Any?): Boolean = item in items }
class TrackState { @JvmField var chunks: Any? = ChunkList() }
class PendingTask(val executor: AsyncExecutor, val callback: Callback) : Runnable { override fun run() {} }
class WheelHost { @JvmField var state: Any? = null }

object Assertions { @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message) }
object Sentinels { @JvmField val EMPTY = Any() }
object Constants { @JvmField val EMPTY_LONGS = LongArray(0) }
object ThreadState { const val NONE = -1L }
object ThreadIds { @JvmStatic fun currentId(): Long = Thread.currentThread().id }
object ThreadLocals { @JvmField val TYPED_VALUE = ThreadLocal<TypedValue>() }

class ThreadValues(@JvmField val keys: LongArray, @JvmField val values: Array<Any?>) {
    fun indexOf(key: Long): Int = keys.indexOf(key)
    fun withValue(key: Long, value: Any?) = ThreadValues(keys + key, values + value)
}

class KeyedListStore {
    private val map = HashMap<Any?, Any?>()
    fun get(key: Any?): Any? = map[key]
    fun put(key: String, value: List<*>) { map[key] = value }
}

object MediaUtil {
    const val TAG = "Util"
    /**
     * A miss gives the insertion point, so 25 in [10, 20, 30] gives 2, and an exclusive hit steps
     * one past the found index. Among equal keys it keeps whichever one Arrays.binarySearch lands
     * on and never clamps, unlike Media3's Util.binarySearchCeil, which moves to the last equal
     * key (inclusive) or one past it (exclusive) and can stay in bounds.
     */
    @JvmStatic fun binarySearch(array: LongArray, value: Long, inclusive: Boolean): Int {
        var index = java.util.Arrays.binarySearch(array, value)
        if (index < 0) index = index.inv() else if (!inclusive) index++
        return index
    }
}

object MimeTypeUtil { @JvmStatic fun normalize(mimeType: String?): String? = mimeType?.lowercase() }

class ClockSync {
    @JvmField var anchorUs = -9223372036854775807L
    @JvmField var offsetUs = 0L
    fun currentUs(): Long = System.nanoTime() / 1000
}

class FormatBuilder {
    @JvmField var subsampleOffsetUs = 0L
    @JvmField var containerMimeType: String? = null
    @JvmField var sampleMimeType: String? = null
    @JvmField var codecs: String? = null
}

class TrackFormat(builder: FormatBuilder) {
    @JvmField val subsampleOffsetUs = builder.subsampleOffsetUs
    @JvmField val containerMimeType = builder.containerMimeType
    @JvmField val sampleMimeType = builder.sampleMimeType
    @JvmField val codecs = builder.codecs
    fun toBuilder() = FormatBuilder().also {
        it.subsampleOffsetUs = subsampleOffsetUs; it.containerMimeType = containerMimeType; it.sampleMimeType = sampleMimeType; it.codecs = codecs
    }
}

class TrackIdentity(@JvmField val trackId: Int) { fun prepare() {}; fun validate() {} }

class SubtitleCue(
    @JvmField val text: CharSequence?, @JvmField val textAlignment: Any?, @JvmField val multiRowAlignment: Any?,
    @JvmField val bitmap: Any?, @JvmField val line: Float, @JvmField val lineType: Int, @JvmField val lineAnchor: Int,
    @JvmField val position: Float, @JvmField val positionAnchor: Int, @JvmField val textSizeType: Int,
    @JvmField val textSize: Float, @JvmField val size: Float, @JvmField val bitmapHeight: Float,
    @JvmField val verticalType: Int, @JvmField val windowColor: Int, @JvmField val windowColorSet: Boolean,
    @JvmField val shearDegrees: Float, @JvmField val cellLineAnchor: Int,
)

class TimedCue(@JvmField val cue: SubtitleCue, @JvmField val startUs: Long)
class CueComparator(kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = ((a as TimedCue).startUs).compareTo((b as TimedCue).startUs)
}

class SystemIdRecord(@JvmField val workSpecId: String?, @JvmField val systemId: Int)

class StatementCache(val database: RoomDatabase, kind: Byte) {
    /**
     * Throws on every call, whereas Room's SharedSQLiteStatement.acquire hands back a compiled
     * statement that release later returns for reuse.
     */
    fun acquire(): unnamed.SqliteUpdateStatement = throw UnsupportedOperationException("WorkManager statements are not used")
    fun release(statement: unnamed.SqliteUpdateStatement) {}
}

class SystemIdInfoDao(val database: RoomDatabase, kind: Byte) { fun insert(record: SystemIdRecord) {} }

class QueryStatement(@JvmField val sql: String) {
    fun bindNull(index: Int) {}
    fun bindString(value: String, index: Int) {}
    fun release() {}
    companion object { @JvmStatic fun acquire(sql: String, argCount: Int) = QueryStatement(sql) }
}

object CursorUtils { @JvmStatic fun columnIndex(cursor: Cursor, name: String): Int = cursor.getColumnIndexOrThrow(name) }
object ResourceHelpers {
    @JvmStatic fun checkArgument(condition: Boolean) = require(condition)
    @JvmStatic fun query(database: RoomDatabase, statement: QueryStatement, cancel: Boolean): Cursor =
        throw UnsupportedOperationException("WorkManager queries are not used")
}

class FontFamilyEntries
class DrawableCache { fun getCachedDrawable(context: Context, id: Int, failIfNotKnown: Boolean): Drawable? = null }
class DrawableManager { @JvmField val cache = DrawableCache(); companion object { @JvmStatic fun getInstance() = DrawableManager() } }
class TypefaceResultRunnable(val callback: FontRequestCallback, val typeface: Typeface, kind: Byte) : Runnable { override fun run() {} }

object TypefaceLoader {
    @JvmField val fontCache = HashMap<String, Typeface>()
    @JvmStatic fun createKey(res: Resources, id: Int, file: String, cookie: Int, style: Int) = "$id-$file-$cookie-$style"
    @JvmStatic fun createFromXml(context: Context, entries: FontFamilyEntries, res: Resources, id: Int, file: String, cookie: Int,
                                 style: Int, callback: FontRequestCallback, handler: Boolean): Typeface? = null
    @JvmStatic fun createFromResourcesFile(res: Resources, id: Int, file: String, cookie: Int, style: Int): Typeface? = null
}
