/*
 * Refreshes a local tag cache from a directory when the cache looks too small. A database query
 * counts the cached tags. Only below 2000 does it fetch the directory list on the IO dispatcher,
 * and it writes the mapped tags back only when that fetch also returned at least 2000; otherwise
 * the old cache stays.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers

class TagSyncer(
    val repository: TagRepository
) {
    suspend operator fun invoke() {
        val tagCount = (Flows.runQuery(
            TagFetcher(9),
            (repository.cache.state as AppState).database,
            true,
            false
        ) as Number).toInt()

        // For example, 1999 cached tags trigger a fetch, while 2000 do not.
        if (tagCount >= 2000) {
            Log.d("DiscoverStations", "syncTagsIfNeeded: cache already has $tagCount tags, skipping")
        } else {
            Log.d("DiscoverStations", "syncTagsIfNeeded: cache has only $tagCount tags, (re)fetching from directory")

            try {
                val directoryTags = Coroutines.withContext(
                    Dispatchers.IO,
                    FetchBlock(repository.directory, null, 5)
                ) as List<DirectoryTag>

                Log.d("DiscoverStations", "syncTagsIfNeeded: fetched ${directoryTags.size} tags")

                // Only replace the cache when at least 2000 tags were received
                if (directoryTags.size < 2000) {
                    Log.w("DiscoverStations", "syncTagsIfNeeded: fetched only ${directoryTags.size} tags, leaving stale cache in place")
                } else {
                    val cacheTags = ArrayList<CacheTag>(CollectionUtil.sizeOrDefault(directoryTags))
                    for (directoryTag in directoryTags) {
                        cacheTags.add(CacheTag(directoryTag.name, directoryTag.count))
                    }

                    val state = repository.cache.state as AppState
                    Flows.runWrite(
                        state.database,
                        SaveBlock(state, cacheTags, null, 6)
                    )

                    Log.d("DiscoverStations", "syncTagsIfNeeded: cache populated with ${directoryTags.size} tags")
                }
            } catch (e: Exception) {
                // Any exception from the fetch or the write is logged and swallowed, so the caller
                // sees no failure; the count query at the start runs outside this try.
                Log.w("DiscoverStations", "syncTagsIfNeeded failed", e)
            }
        }
    }
}
