package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.search.LibraryAdder
import unnamed.search.IconResolver
import unnamed.switchfn.ve3

/** The catalog search's state: the query, the directory's stations for it, whether it runs, the ids being added. */
data class CatalogSearchState(
    @JvmField val query: String,
    @JvmField val results: List<DiscoverItem>,
    @JvmField val loading: Boolean,
    @JvmField val pendingIds: Set<String>,
) {
    companion object {
        /** copy with defaults: bit n of mask keeps the n-th field as it is. */
        @JvmStatic
        fun copy(s: CatalogSearchState, query: String?, results: List<*>?, loading: Boolean, pendingIds: Set<*>?, mask: Int): CatalogSearchState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            @Suppress("UNCHECKED_CAST")
            return CatalogSearchState(if (keep(0)) s.query else query!!, if (keep(1)) s.results else results as List<DiscoverItem>,
                if (keep(2)) s.loading else loading, if (keep(3)) s.pendingIds else pendingIds as Set<String>)
        }
    }
}

/** When the main list has no station for a search, the directory's stations for it; one can be added to the library. */
class CatalogFallbackSearch(@JvmField val holder: ChannelHolder) {
    @JvmField val state = MutableStateFlow(CatalogSearchState("", emptyList(), false, emptySet()))
    @JvmField val scope: CoroutineScope = holder.viewModelScope
    private val directory = MultiRoleHolder(2.toByte())

    fun search(query: String) {
        state.value = state.value.copy(query = query, results = emptyList(), loading = true)
        scope.launch {
            val result = runCatching { withContext(Dispatchers.IO) { stations(query) } }
            SwitchFunction(this@CatalogFallbackSearch, query, 13).b(ve3(result.getOrElse { it }))
        }
    }

    private fun stations(query: String): List<DiscoverItem> {
        val url = (directory.primary as ParsedUrl).url.newBuilder()
            .addPathSegments("json/stations/search")
            .addQueryParameter("name", query)
            .addQueryParameter("limit", LIMIT.toString())
            .addQueryParameter("hidebroken", "true")
            .build()
        @Suppress("UNCHECKED_CAST")
        return directory.fetchStations(ParsedUrl(url)) as List<DiscoverItem>
    }

    companion object {
        const val LIMIT = 20
    }
}

/** Kind 7: adds a catalog station to the library, its id pending meanwhile, then reloads the list. */
class SearchBlock(
    @JvmField val search: CatalogFallbackSearch,
    @JvmField val context: Context,
    @JvmField val item: DiscoverItem,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        search.state.value = search.state.value.let { it.copy(pendingIds = it.pendingIds + item.id) }
        try {
            LibraryAdder(search.holder.repository, IconResolver(4), 6).perform(scope, context, item)
        } finally {
            search.state.value = search.state.value.let { it.copy(pendingIds = it.pendingIds - item.id) }
        }
        search.holder.resume()
    }
}
