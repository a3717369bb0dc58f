package unnamed

import com.galnevia.data.RadioStation
import com.galnevia.ui.RadioPlaybackService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Switches the session to the station that navigate picks from the library and the current media id (restoreSession). */
class StationSwitchTask(
    val service: RadioPlaybackService,
    val navigate: (Any?, String) -> RadioStation?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.restoreSession(navigate)
}
