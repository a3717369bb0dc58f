package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevia.data.RadioStation
import com.galnevia.data.WakeAlarm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The editor's view-model initializer; the alarm editor's takes the alarm id, null for a new alarm. */
class EditorViewModel(val alarms: AlarmRepository?, val stations: StationRepository, val alarmId: Long?) : () -> Any {
    private var context: Context? = null

    /** The station editor's: the station id, null for a new station. */
    constructor(stations: StationRepository, stationId: Long?, context: Context, kind: Byte) : this(null, stations, stationId) {
        this.context = context
    }

    override fun invoke(): Any = context?.let { StationEditorViewModel(stations, alarmId, it) } ?: AlarmEditorViewModel(alarms!!, stations, alarmId)
}

/** The edited alarm's time and station. */
data class AlarmState(@JvmField val hourOfDay: Int, @JvmField val minute: Int, @JvmField val selectedStation: RadioStation?)

/** The alarm editor: loads the alarm and the stations, stores the alarm with the station's name and URL. */
class AlarmEditorViewModel(
    private val alarms: AlarmRepository,
    private val stationRepository: StationRepository,
    @JvmField val alarmId: Long?,
) : ViewModel() {
    @JvmField val state = mutableStateOf(AlarmState(7, 0, null))
    @JvmField val stations = MutableStateFlow<List<RadioStation>>(emptyList())
    private var enabled = true

    init {
        viewModelScope.launch {
            stations.value = stationRepository.getAll()
            val alarm = alarmId?.let { alarms.dao.getById(it) } ?: return@launch
            enabled = alarm.enabled
            // The alarm keeps a copy of its station; a station since renamed or deleted still shows.
            val station = stations.value.firstOrNull { it.streamUrl == alarm.streamUrl }
                ?: alarm.streamUrl?.let { RadioStation(name = alarm.stationName ?: it, streamUrl = it) }
            state.value = AlarmState(alarm.hour, alarm.minute, station)
        }
    }

    fun setTime(hourOfDay: Int, minute: Int) {
        state.value = state.value.copy(hourOfDay = hourOfDay, minute = minute)
    }

    fun selectStation(station: RadioStation) {
        state.value = state.value.copy(selectedStation = station)
    }

    fun save(onSaved: () -> Unit) {
        val current = state.value
        val alarm = WakeAlarm(alarmId ?: 0, enabled, current.hourOfDay, current.minute, current.selectedStation?.name, current.selectedStation?.streamUrl)
        viewModelScope.launch {
            if (alarmId == null) alarms.dao.insert(alarm) else alarms.dao.update(alarm)
            onSaved()
        }
    }

    fun delete(onDeleted: () -> Unit) {
        viewModelScope.launch {
            alarmId?.let { alarms.dao.deleteById(it) }
            onDeleted()
        }
    }
}
