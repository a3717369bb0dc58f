package unnamed

import com.galnevia.data.WakeAlarm

/** The wake-up alarms as the alarm screens, the receivers and the scheduler see them. */
class AlarmRepository(@JvmField val dao: AlarmDao) {
    suspend fun getAll(): List<WakeAlarm> = dao.getAll()
}
