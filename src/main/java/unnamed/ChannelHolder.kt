package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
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

    init {
        resume()
    }

    /** Reloads the stations, so that changes made on other screens show. */
    fun resume() {
        viewModelScope.launch { stations.value = repository.getAll() }
    }
}
