/*
 * A suspend body that awaits the repository's deleteById before calling holder.resume, so resume
 * runs only after the deletion call has returned.
 */
package unnamed

import com.galnevia.data.RadioStation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 8: deletes the station, then reloads the list. */
class HolderBlock(
    @JvmField val holder: ChannelHolder,
    @JvmField val station: RadioStation,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.repository.dao.deleteById(station.id)
        holder.resume()
    }
}
