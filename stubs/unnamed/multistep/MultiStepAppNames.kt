// Bindings of the names MultiStepCoroutine's app kinds use to the app's own classes, and stand-ins for the player screen of another version (kinds 22-24: PlaybackActivity's lookup, play and state collection, which nothing opens).
package unnamed.multistep

import android.content.Intent
import com.galnevia.ui.RadioPlaybackService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import unnamed.NetworkUtils
import unnamed.PlayerController
import unnamed.PlayerUiState
import unnamed.SearchViewModel
import unnamed.search.SearchUiState

typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias StationsModel = SearchViewModel
typealias StationsUiState = SearchUiState
typealias StationEntry = unnamed.DiscoverItem
typealias TimerState = PlayerUiState
typealias PlaybackController = PlayerController
typealias FunctionRequest = unnamed.ExecuteAppFunctionRequest
typealias FunctionResponse = unnamed.AppFunctionResult

val SearchViewModel.stationActions get() = libraryAdder
val SearchUiState.markedIds get() = addedIds
object SetOps { fun plus(set: Set<*>, element: Any?): Set<Any?> = set + element }

/** The sleep timer's deadline. */
val PlayerUiState.endsAt get() = sleepTimerEnd

enum class PlaybackStatus { STARTED, NETWORK_UNAVAILABLE }

class MediaEntry(val id: Long, val name: String, val url: String, val description: String?, val artwork: String?,
                 val favorite: Boolean, val extra: Any?, val defaults: Int)

/** Starts the playback service with the entry, as the main list does. */
fun PlayerController.play(entry: MediaEntry): PlaybackStatus {
    if (!NetworkUtils.isNetworkAvailable(context)) return PlaybackStatus.NETWORK_UNAVAILABLE
    context.startForegroundService(Intent(context, RadioPlaybackService::class.java)
        .putExtra("station_name", entry.name).putExtra("stream_url", entry.url))
    return PlaybackStatus.STARTED
}

class PlayerSession(controller: PlayerController) { val states = flow { emit(controller.state()) } }
val PlayerController.session get() = PlayerSession(this)
class StatesCollector(val key: String, val target: MutableValue, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { target.value = value }
}

class LookupRequest(val query: String, val id: Long, val kind: Int)
class Catalog(val source: List<MediaEntry>)
class PlaybackComponents(val catalog: Catalog)
object MediaLookup {
    fun find(request: LookupRequest, source: List<MediaEntry>, ignoreCase: Boolean, exact: Boolean) =
        source.firstOrNull { it.name.equals(request.query, ignoreCase) }
}
