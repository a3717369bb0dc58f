package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galnevia.data.WakeAlarm
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The alarm list's view model: the stored alarms, each enabled one set in the system. */
class AlarmListViewModel(@JvmField val repository: AlarmRepository, @JvmField val scheduler: AlarmScheduler) : ViewModel() {
    @JvmField val state = MutableStateFlow<List<WakeAlarm>>(emptyList())

    /** Reloads the list; an alarm the editor has just stored is set here. */
    suspend fun load() {
        state.value = repository.getAll()
        for (alarm in state.value) {
            if (alarm.enabled) scheduler.schedule(alarm)
        }
    }

    /** A row's switch: the alarm is stored with its new state, then set or cleared. */
    fun setEnabled(alarm: WakeAlarm, enabled: Boolean) {
        viewModelScope.launch {
            storeAlarmEnabled(this@AlarmListViewModel, alarm, enabled)
            if (enabled) scheduler.schedule(alarm.copy(enabled = true)) else scheduler.cancel(alarm.id)
        }
    }
}
