package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies that fetch a screen's data; kind selects the body. Kind 0 reloads the alarm list,
 * kind 5 fetches the directory's tags.
 * completion is the slot of a suspend lambda's constructor.
 */
class FetchBlock(val target: Any?, completion: Continuation<*>?, val kind: Byte) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind.toInt()) {
            0 -> (target as AlarmListViewModel).load()
            5 -> (target as MultiRoleHolder).let { it.fetchTags(UrlBuilder().parse(it.primary as ParsedUrl, "json/tags").build()) }
            else -> throw IllegalArgumentException("No fetch body of kind $kind")
        }
    }
}
