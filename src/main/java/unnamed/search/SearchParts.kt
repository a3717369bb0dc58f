package unnamed.search

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.galnevia.data.RadioStation
import unnamed.ConflictMode
import unnamed.DiscoverItem
import unnamed.MultiRoleHolder
import unnamed.ParsedUrl
import unnamed.SearchViewModel
import unnamed.StationRepository
import unnamed.TagSyncer

/** The search screen's tabs. */
enum class vr0 { NAME, GENRE, COUNTRY, NEARBY }

/** The directory's search criteria. */
enum class ne3(@JvmField val parameter: String) { NAME("name"), TAG("tag"), COUNTRY("country") }

/**
 * The search screen's state: a query, b tab, c results, d searching, e searched, f error,
 * g ids of added results, h location requested, i nearby results, j location, k locating,
 * l hint applied, m genre suggestions.
 */
data class is0(
    @JvmField val a: String, @JvmField val b: vr0, @JvmField val c: List<*>, @JvmField val d: Boolean,
    @JvmField val e: Boolean, @JvmField val f: String?, @JvmField val g: Set<*>, @JvmField val h: Boolean,
    @JvmField val i: List<*>, @JvmField val j: Any?, @JvmField val k: Boolean, @JvmField val l: String?,
    @JvmField val m: List<*>,
) {
    companion object {
        /** copy with defaults: bit n of mask keeps the n-th field as it is. */
        @JvmStatic
        fun a(s: is0, a: String?, b: vr0?, c: List<*>?, d: Boolean, e: Boolean, f: String?, g: Set<*>?, h: Boolean,
              i: List<*>?, j: Any?, k: Boolean, l: String?, m: List<*>?, mask: Int): is0 {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return is0(
                if (keep(0)) s.a else a!!, if (keep(1)) s.b else b!!, if (keep(2)) s.c else c!!,
                if (keep(3)) s.d else d, if (keep(4)) s.e else e, if (keep(5)) s.f else f,
                if (keep(6)) s.g else g!!, if (keep(7)) s.h else h, if (keep(8)) s.i else i!!,
                if (keep(9)) s.j else j, if (keep(10)) s.k else k, if (keep(11)) s.l else l,
                if (keep(12)) s.m else m!!,
            )
        }
    }
}

private fun SearchViewModel.update(change: (is0) -> is0) = _uiState.i(null, change(_uiState.value as is0))

/** The icon resolver that adding a result uses; kind 4. */
class wy2(@JvmField val kind: Byte)

/** The reader of the device's context (locale, location); kind 28. */
class yr1(@JvmField val context: Context, @JvmField val kind: Byte)

/** Adds a directory result to the library; kind 6. */
class pk2(@JvmField val repository: StationRepository, @JvmField val icons: wy2, @JvmField val kind: Byte) {
    /** Inserts the result unless its name or URL is taken; true when it was inserted. */
    suspend fun perform(scope: CoroutineScope, context: Context, item: DiscoverItem): Boolean {
        val station = RadioStation(name = item.name, streamUrl = item.url, description = item.tags.ifBlank { null },
            isHls = item.hls, radioBrowserUuid = item.id)
        return repository.insert(station, ConflictMode.SKIP) != null
    }
}

/** Init jobs of the search screen; kind 5 keeps the tag cache filled. */
class zy(val model: SearchViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> withContext(Dispatchers.IO) { TagSyncer(model.repository).invoke() }
            else -> throw IllegalArgumentException("No job of kind $kind")
        }
    }
}

/** Init job of kind 9 of the search screen. */
class z6(val model: SearchViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Init job of the search screen for the nearby tab. */
class ls0(val model: SearchViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** Kind 20: genre suggestions, the cached tags that start with the typed text. */
class n(val model: SearchViewModel, val query: String, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tags = model.repository.cache.search(query).map { it.tag }.take(SUGGESTIONS)
        model.update { it.copy(m = tags) }
    }

    companion object {
        const val SUGGESTIONS = 8
    }
}

/** Kind 1: the directory search for a query by one criterion. */
class ab(val model: SearchViewModel, val query: String, val criterion: ne3, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        model.update { it.copy(d = true, f = null) }
        val directory: MultiRoleHolder = model.repository.directory
        val url = (directory.primary as ParsedUrl).url.newBuilder()
            .addPathSegments("json/stations/search")
            .addQueryParameter(criterion.parameter, query)
            .addQueryParameter("limit", LIMIT.toString())
            .addQueryParameter("hidebroken", "true")
            .addQueryParameter("order", "votes")
            .addQueryParameter("reverse", "true")
            .build()
        return withContext(Dispatchers.IO) { directory.fetchStations(ParsedUrl(url)) }
    }

    companion object {
        const val LIMIT = 100
    }
}

/** Kind 10: shows what a search gave, its stations or its failure. */
class q3(val model: SearchViewModel, val query: String, val criterion: ne3, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        model.update {
            if (result is Throwable) it.copy(c = emptyList<Any?>(), d = false, e = true, f = result.message ?: result.toString())
            else it.copy(c = result as List<*>, d = false, e = true, f = null)
        }
    }
}
