// Bindings of the names BackgroundJob's directory kinds use: kind 9's search address builder, the writer of a search's query and the cache entry, and kind 14's icon finder (a station's homepage read for its icon link).
package unnamed.jobs

import java.net.URL

/** Writes a search's query into kind 9's address builder. */
fun interface DatabaseWriter { fun b(value: Any?): Any? }
class CacheEntry(@JvmField val value: Any?, @JvmField val expiresAt: Long)
class UrlParser(base: unnamed.ParsedUrl) {
    private val builder = base.url.newBuilder()
    fun a(path: String) { builder.addPathSegments(path) }
    fun query(name: String, value: String) { builder.addQueryParameter(name, value) }
    fun c() = unnamed.ParsedUrl(builder.build())
}

class cy0 { companion object { @JvmField val k = cy0() } }
class gc3
/** Finds a station's icon on its homepage. */
open class ExportSink {
    /** The page's first PAGE_BYTES, or null when it cannot be read. */
    fun fetch(url: String, options: cy0): String? = runCatching {
        URL(url).openConnection().run {
            connectTimeout = TIMEOUT_MS
            readTimeout = TIMEOUT_MS
            getInputStream().use { String(it.readNBytes(PAGE_BYTES)) }
        }
    }.getOrNull()
    fun resolve(page: String, base: String): String? =
        Regex("<link[^>]+rel=\"[^\"]*icon[^\"]*\"[^>]+href=\"([^\"]+)\"").find(page)?.let { URL(URL(base), it.groupValues[1]).toString() }
    companion object {
        const val TIMEOUT_MS = 8000
        const val PAGE_BYTES = 65536
        @JvmField val companion = gc3()
        @JvmStatic fun normalize(url: String) = if (url.contains("://")) url else "http://$url"
    }
}
