package unnamed

import android.content.Context
import com.galnevia.data.AppDatabase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies of the app's background work; kind selects the body. Kind 5 runs after a reboot.
 * completion is the slot of a suspend lambda's constructor; launch gives the task its own.
 */
class MultiStepSuspendLambda(
    val context: Context,
    completion: Continuation<*>?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            5 -> {
                // The system forgets every alarm on reboot, so the enabled ones are set again.
                val scheduler = AlarmScheduler(context)
                for (alarm in AlarmRepository(AppDatabase.getInstance(context).alarmDao()).getAll()) {
                    if (alarm.enabled) {
                        scheduler.schedule(alarm)
                    }
                }
            }
            else -> throw IllegalArgumentException("No suspend body of kind $kind")
        }
    }
}
