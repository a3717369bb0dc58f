package unnamed

import com.galnevia.data.AppDatabase
import kotlin.coroutines.Continuation

typealias CacheTag = com.galnevia.data.RadioTag

/** Writes run inside a transaction; kind selects the write. Kind 6 makes the tag cache exactly these tags. */
class SaveBlock(val state: AppState, val tags: List<CacheTag>, completion: Continuation<*>?, val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            6 -> (state.database as AppDatabase).tagDao().replaceAll(tags)
            else -> throw IllegalArgumentException("No write of kind $kind")
        }
    }
}
