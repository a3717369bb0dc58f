// Stand-ins for the kotlinx, OkHttp, Glance, protobuf and lifecycle names that only BackgroundJob's library kinds use (2-7, 11-13), the OkHttp request and response of kind 15 (the recorder), and bindings of its app kinds' names (0/1/10 icons, 8 shortcuts).
package unnamed.jobs

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import com.galnevia.ui.MainActivity
import java.io.Closeable
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicReference
import unnamed.IconStorage

/**
 * Gives the compiled jobs plain Kotlin shapes to call. The coroutine and error helpers return
 * fixed values or throw IllegalStateException, while the OkHttp, shortcut and icon members pass
 * straight through to OkHttp, ShortcutInfo, Icon and IconStorage. A request goes from tf4's
 * builder into xs, which builds it, and oe3 wraps the response, reading its success flag, code,
 * body and headers when it is constructed.
 */
interface ne0
interface ta1
abstract class q44(@JvmField val arity: Int, @JvmField val completion: ne0?) : ne0 {
    abstract fun g(a: Any?, b: Any?): Any?
    abstract fun o(continuation: ne0?, value: Any?): ne0
}
object ResultUtils { @JvmStatic fun m(result: Any?) {} }
object ErrorLog { @JvmStatic fun o(message: String): Nothing = throw IllegalStateException(message); @JvmStatic fun n(message: String): Nothing = throw IllegalStateException(message) }
object StringUtils { @JvmStatic fun H(text: String?) = text.isNullOrBlank() }
object Collections2 { @JvmStatic fun i0(items: Collection<*>) = items.size }
object d60 {
    @JvmStatic fun L0(items: Iterable<*>): Set<Any?> = items.toSet()
}
object hg3 { @JvmStatic fun o(input: InputStream, output: OutputStream) = input.copyTo(output) }
object CloseHelper {
    /**
     * When cause is null, a failure of close is swallowed here, whereas Kotlin's use block
     * rethrows a close failure if the body itself did not throw.
     */
    @JvmStatic fun o(closeable: Closeable?, cause: Throwable?) { try { closeable?.close() } catch (e: Throwable) { cause?.addSuppressed(e) } }
    /** A launcher shortcut that opens the list and plays the stream. */
    @JvmStatic fun buildShortcut(context: Context, id: String, label: String, url: String, longLabel: String, rank: Int) =
        ms3(context, id, arrayOf(Intent(context, MainActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra("station_name", label).putExtra("stream_url", url)), label, longLabel, android.R.drawable.ic_media_play, rank != 0)
}
class ms3(@JvmField val a: Context, @JvmField val b: String, @JvmField val c: Array<Intent>, @JvmField val d: CharSequence,
          @JvmField val e: CharSequence?, @JvmField val f: Int, @JvmField val g: Boolean)
object ii0 { @JvmStatic fun a0(icon: Int, context: Context): Icon = Icon.createWithResource(context, icon) }
object i3 { @JvmStatic fun p(builder: ShortcutInfo.Builder) { builder.setExcludedFromSurfaces(0) } }
object os3 { @JvmField var b: MutableList<Any?>? = null; @JvmStatic fun x(context: Context): Any = this }
object ck0 { @JvmStatic fun p(): Nothing = throw ClassCastException() }
/** The station that played last, as the playback state stores it. */
class LastPlayed(@JvmField val stationName: String?, @JvmField val streamUrl: String)
object CoroutineRunner {
    @JvmStatic fun b() = k80()
    @JvmStatic fun fromBytes(context: Context, bytes: ByteArray): String? = IconStorage.saveIconBytes(context, bytes)
    @JvmStatic fun fromFile(context: Context, file: File): String? = IconStorage.saveIconFromFile(context, file)
}

interface nf0
interface rf0 : nf0
interface ContextElements { fun t(key: Any?): nf0 }
interface yf0 { fun k(): ContextElements }
object FeedbackUtils { @JvmField val T = Any() }
class k80 { fun U(): Any? = null; fun P(): Any? = null }
class vm1
class zd1 { companion object { @JvmField val k = zd1() } }
enum class bg0 { UNDISPATCHED }
class oh3(val deferred: k80, val completion: Any?, val kind: Byte)
object v72 { @JvmStatic fun L(dispatcher: rf0, block: oh3): Any? = null }
interface wy3
interface Listener
class bh0(@JvmField val b: AtomicReference<Any?>)
class MultiStepSuspendLambda(val previous: Any?, val holder: Any?, val completion: Any?, val kind: Byte)
object Coroutines {
    @JvmStatic fun F(scope: zd1, dispatcher: rf0, start: bg0, block: Any?) {}
    @JvmStatic fun G(scope: yf0, context: Any?, block: Any?, defaults: Int): wy3? = null
    @JvmStatic fun h(context: Any?, cause: Any?) {}
}

interface gz3
class mh0 : gz3
class r31 : gz3
class SessionSink
class np3(@JvmField val a: Map<String, Any?>)
interface px2
class rh3
interface la3 : px2 { fun c(): rh3 }
enum class kz1 { INITIALIZED }
class tz1(@JvmField val i: kz1) { fun a(observer: lz1) {} }
class lz1(@JvmField val k: tz1)
class jw1
class xs1
class i53(val name: String)
object fd1 { @JvmField val g = i53("receivers"); @JvmField val d = AppManagerDataStoreKt }
object AppManagerDataStoreKt { @JvmField val a = arrayOf<xs1>(); @JvmStatic fun b(name: String) = i53("provider:$name") }
class zm2(@JvmField val a: LinkedHashMap<Any?, Any?>, val frozen: Boolean) { fun a(key: Any?, value: Any?) { a[key] = value }; fun b() = this }
open class yb1(@JvmField val k: Any?, @JvmField val l: Any?) {
    fun d() {}
    fun b(): Any? = l
    companion object { @JvmStatic fun e(target: Any?, source: Any?) {} }
}
class ew1(k: Any?, l: Any?) : yb1(k, l)
interface fw1 { fun c(kind: Int): Any?; fun q(): Int; fun s(count: Int); fun n(); fun m(entry: hw1) }
interface hw1 { fun p(key: jw1); fun q(value: Int); companion object { @JvmStatic fun o(): yb1 = yb1(null, null) } }

fun interface StreamErrorListener { fun onError(error: Exception) }
class tf4(val kind: Byte) { val builder = okhttp3.Request.Builder(); fun N(url: String) { builder.url(url) }; fun E(name: String, value: String) { builder.header(name, value) } }
class xs(requestBuilder: tf4) { val request = requestBuilder.builder.build() }
class ConnectionPoolRef(private val client: okhttp3.OkHttpClient) { fun q() = client.connectionPool.evictAll() }
open class ms2(val client: okhttp3.OkHttpClient) { @JvmField val A = ConnectionPoolRef(client) }
class Headers2(private val response: okhttp3.Response) { fun c(name: String) = response.header(name) }
class BodySource(private val body: okhttp3.ResponseBody) { fun P(): InputStream = body.byteStream() }
class qe3(private val body: okhttp3.ResponseBody) { fun k() = BodySource(body) }
class oe3(private val response: okhttp3.Response) : Closeable {
    @JvmField val z = response.isSuccessful
    @JvmField val n = response.code
    @JvmField val q = response.body?.let { qe3(it) }
    @JvmField val p = Headers2(response)
    override fun close() = response.close()
}
object g24 { @JvmStatic fun z(text: String) = text.trim().toIntOrNull() }
