package unnamed.search

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.galnevia.data.RadioStation
import unnamed.BackgroundJob
import unnamed.ConflictMode
import unnamed.DefaultLocalProvider
import unnamed.DiscoverItem
import unnamed.IconFetch
import unnamed.MultiRoleHolder
import unnamed.SearchViewModel
import unnamed.StationRepository
import unnamed.TagSyncer
import unnamed.jobs.DatabaseWriter
import unnamed.jobs.ExportSink
import unnamed.jobs.UrlParser

/** The search screen's tabs. */
enum class SearchType { NAME, GENRE, COUNTRY, NEARBY }

/** The directory's search criteria. */
enum class SearchCriterion(@JvmField val parameter: String) { NAME("name"), TAG("tag"), COUNTRY("country") }

/**
 * The search screen's state: the query, the search type (the tab), the results, searching (a search runs),
 * searched (one has answered), the error, the ids of added results, whether the nearby search was requested,
 * the country tab's country names, the last location, locating, the hint applied, the genre suggestions.
 */
data class SearchUiState(
    @JvmField val query: String, @JvmField val searchType: SearchType, @JvmField val results: List<*>, @JvmField val searching: Boolean,
    @JvmField val searched: Boolean, @JvmField val error: String?, @JvmField val addedIds: Set<*>, @JvmField val nearbyRequested: Boolean,
    @JvmField val countries: List<*>, @JvmField val lastLocation: Any?, @JvmField val locating: Boolean, @JvmField val appliedHint: String?,
    @JvmField val genreSuggestions: List<*>,
) {
    companion object {
        /** copy with defaults: bit n of mask keeps the n-th field as it is. */
        @JvmStatic
        fun copy(s: SearchUiState, query: String?, searchType: SearchType?, results: List<*>?, searching: Boolean, searched: Boolean, error: String?, addedIds: Set<*>?, nearbyRequested: Boolean,
              countries: List<*>?, lastLocation: Any?, locating: Boolean, appliedHint: String?, genreSuggestions: List<*>?, mask: Int): SearchUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return SearchUiState(
                if (keep(0)) s.query else query!!, if (keep(1)) s.searchType else searchType!!, if (keep(2)) s.results else results!!,
                if (keep(3)) s.searching else searching, if (keep(4)) s.searched else searched, if (keep(5)) s.error else error,
                if (keep(6)) s.addedIds else addedIds!!, if (keep(7)) s.nearbyRequested else nearbyRequested, if (keep(8)) s.countries else countries!!,
                if (keep(9)) s.lastLocation else lastLocation, if (keep(10)) s.locating else locating, if (keep(11)) s.appliedHint else appliedHint,
                if (keep(12)) s.genreSuggestions else genreSuggestions!!,
            )
        }
    }
}

private fun SearchViewModel.update(change: (SearchUiState) -> SearchUiState) { _uiState.value = change(_uiState.value as SearchUiState) }

/** The icon resolver that adding a result uses (BackgroundJob kind 14 reads its homepage); kind 4. */
class IconResolver(@JvmField val kind: Byte) : ExportSink()

/** The reader of the device's last known location, when the app may read it; kind 28. */
class LocationReader(@JvmField val context: Context, @JvmField val kind: Byte) {
    fun location(): Location? {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
    }
}

/** Adds a directory result to the library; kind 6. */
class LibraryAdder(@JvmField val repository: StationRepository, @JvmField val icons: IconResolver, @JvmField val kind: Byte) {
    private val client = MultiRoleHolder(2.toByte())

    /**
     * Stores the result's icon (its favicon, else the one its homepage links; BackgroundJob kinds 14 and 10) and
     * inserts the station unless its name or URL is taken; true when it was inserted.
     */
    suspend fun perform(scope: CoroutineScope, context: Context, item: DiscoverItem): Boolean {
        val icon = withContext(Dispatchers.IO) {
            val url = BackgroundJob(item, icons, null, 14).r(Unit) as String?
            val bytes = url?.let { runCatching { IconFetch(it, client, null).invoke(scope) as ByteArray? }.getOrNull() }
            bytes?.let { BackgroundJob(context, it, null, 10).r(Unit) as String? }
        }
        val station = RadioStation(name = item.name, streamUrl = item.url, customIcon = icon, description = item.tags.ifBlank { null },
            isHls = item.hls, radioBrowserUuid = item.id)
        val added = repository.insert(station, ConflictMode.SKIP) != null
        if (!added) icon?.let { File(it).delete() }
        return added
    }
}

/** A directory search (BackgroundJob kind 9: cached for 15 minutes, retried on I/O errors) with these query parameters. */
internal fun SearchViewModel.searchDirectory(parameters: List<Pair<String, String>>): Any? =
    BackgroundJob(tagRepository.directory, DatabaseWriter { url ->
        for ((name, value) in parameters) (url as UrlParser).query(name, value)
    }, null, 9).r(Unit)

/** Shows what a search gave, its stations or its failure. */
internal fun SearchViewModel.show(result: Any?) = update {
    if (result is Throwable) it.copy(results = emptyList<Any?>(), searching = false, searched = true, error = result.message ?: result.toString())
    else it.copy(results = result as List<*>, searching = false, searched = true, error = null)
}

/** Init jobs of the search screen; kind 5 keeps the tag cache filled. */
class SearchInitJob(val model: SearchViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> withContext(Dispatchers.IO) { TagSyncer(model.tagRepository).invoke() }
            else -> throw IllegalArgumentException("No job of kind $kind")
        }
    }
}

/** Init job of kind 9: the country tab's list, the names of the countries whose codes DefaultLocalProvider kind 20 gives. */
class CountryListJob(val model: SearchViewModel, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val names = (DefaultLocalProvider(20.toByte()).get() as List<*>).map { Locale("", it as String).getDisplayCountry(Locale.ENGLISH) }
        model.update { it.copy(countries = names.sorted()) }
    }
}

/**
 * Init job of the nearby tab: each time the tab has asked for it (markRequested), locates the device and
 * searches the directory around it; with no location there are no results.
 */
class NearbySearchJob(val model: SearchViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._uiState.map { (it as SearchUiState).searchType == SearchType.NEARBY && it.nearbyRequested }.distinctUntilChanged().collect { asked ->
            if (asked) model.searchSource.search(0L, { locateAndSearch() }, { model.show(it) })
        }
    }

    private suspend fun locateAndSearch(): Any? {
        model.update { it.copy(searching = true, error = null, locating = true) }
        val location = withContext(Dispatchers.IO) { model.locationReader.location() }
        model.update { it.copy(lastLocation = location, locating = false) }
        if (location == null) return emptyList<Any?>()
        return withContext(Dispatchers.IO) {
            model.searchDirectory(listOf("geo_lat" to location.latitude.toString(), "geo_long" to location.longitude.toString(),
                "limit" to DirectorySearchRequest.LIMIT.toString(), "hidebroken" to "true"))
        }
    }
}

/** Kind 20: genre suggestions, the cached tags that start with the typed text. */
class GenreSuggestionsJob(val model: SearchViewModel, val query: String, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tags = model.tagRepository.cache.search(query).map { it.tag }.take(SUGGESTIONS)
        model.update { it.copy(genreSuggestions = tags) }
    }

    companion object {
        const val SUGGESTIONS = 8
    }
}

/** Kind 1: the directory search for a query by one criterion. */
class DirectorySearchRequest(val model: SearchViewModel, val query: String, val criterion: SearchCriterion, completion: Continuation<*>?, val kind: Byte) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        model.update { it.copy(searching = true, error = null) }
        return withContext(Dispatchers.IO) {
            model.searchDirectory(listOf(criterion.parameter to query, "limit" to LIMIT.toString(), "hidebroken" to "true",
                "order" to "votes", "reverse" to "true"))
        }
    }

    companion object {
        const val LIMIT = 100
    }
}

/** Kind 10: shows what a search gave, its stations or its failure. */
class SearchResultCallback(val model: SearchViewModel, val query: String, val criterion: SearchCriterion, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(result: Any?) = model.show(result)
}
