package unnamed

import android.content.Context
import android.content.Intent
import com.galnevia.data.AppDatabase
import com.galnevia.ui.RadioPlaybackService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * What a ringing alarm does: play its station and set it again for the next day. A deleted or
 * disabled alarm does nothing. completion is the slot of a suspend lambda's constructor; launch
 * gives the task its own.
 */
class AlarmRingTask(
    val context: Context,
    val alarmId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val alarm = AppDatabase.getInstance(context).alarmDao().getById(alarmId) ?: return
        if (!alarm.enabled) return
        if (alarm.streamUrl != null) {
            // The same extras a station started from the list carries.
            context.startForegroundService(
                Intent(context, RadioPlaybackService::class.java)
                    .putExtra("station_name", alarm.stationName)
                    .putExtra("stream_url", alarm.streamUrl),
            )
        }
        // It has just rung, so its next hour:minute is tomorrow's.
        ActionCollector(context, 0).emit(AlarmUpdate(alarm))
    }
}
