package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.Player
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The main screen's view model: the stations in their order and the one selected to play. */
class ChannelHolder(@JvmField val repository: SongRepository, @JvmField val player: SongPlayer) : ViewModel() {
    @JvmField val selectedStationId: MutableState<Long?> = mutableStateOf(null)
    private val stations = MutableStateFlow<List<SongRecord>>(emptyList())
    @JvmField val items: StateFlow<List<SongRecord>> = stations

    /** What the service plays, for the rows: its station, playing / starting / failed, the track title. */
    @JvmField val playback = MutableStateFlow(StationListPlaybackState(null, false, false, false, null))

    init {
        resume()
        player.connect { playing ->
            val url = playing.currentMediaItem?.mediaId
            playback.value = StationListPlaybackState(
                stations.value.firstOrNull { it.streamUrl == url }?.id, playing.isPlaying,
                playing.playbackState == Player.STATE_BUFFERING, playing.playerError != null, playing.mediaMetadata.artist?.toString(),
            )
        }
    }

    override fun onCleared() = release()

    fun release() = player.release()

    /** Reloads the stations, so that changes made on other screens show. */
    fun resume() {
        viewModelScope.launch { stations.value = repository.getAll() }
    }
}
