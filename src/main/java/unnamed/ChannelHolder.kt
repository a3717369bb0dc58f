package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevia.data.RadioStation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The main screen's view model: the stations in their order and the one selected to play. */
class ChannelHolder(@JvmField val repository: StationRepository, @JvmField val player: StationPlayer) : ViewModel() {
    @JvmField val selectedStationId: MutableState<Long?> = mutableStateOf(null)
    private val stations = MutableStateFlow<List<RadioStation>>(emptyList())
    @JvmField val items: StateFlow<List<RadioStation>> = stations

    /** What the service plays, for the rows: its station, playing / starting / failed, the track title. */
    @JvmField val playback = MutableStateFlow(StationListPlaybackState(null, false, false, false, null))

    /** The station the service plays (or starts), by id; deleting it stops playback first. */
    @JvmField val playingId = MutableStateFlow<Long?>(null)

    /** Changes of the list's order; each is saved (CollectIdsCoroutine). */
    @JvmField val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmField val catalogSearch = CatalogFallbackSearch(this)

    init {
        resume()
        viewModelScope.launch { collectIds() }
        player.connect { playing ->
            val url = playing.currentMediaItem?.mediaId
            playback.value = StationListPlaybackState(
                stations.value.firstOrNull { it.streamUrl == url }?.id, playing.isPlaying,
                playing.playbackState == Player.STATE_BUFFERING, playing.playerError != null, playing.mediaMetadata.artist?.toString(),
            )
            playingId.value = playback.value.stationId.takeIf { playing.playbackState != Player.STATE_IDLE }
        }
    }

    override fun onCleared() = release()

    fun release() = player.release()

    /** Reloads the stations, so that changes made on other screens show. */
    fun resume() {
        viewModelScope.launch { stations.value = repository.getAll() }
    }

    /** Moves the station by steps places (a drag); [saveOrder] stores the order shown. */
    fun move(id: Long, steps: Int) {
        val list = stations.value.toMutableList()
        val from = list.indexOfFirst { it.id == id }
        if (from < 0) return
        list.add((from + steps).coerceIn(0, list.lastIndex), list.removeAt(from))
        stations.value = list
    }

    fun saveOrder() {
        events.tryEmit(Unit)
    }
}
