/*
 * Holds two suspending helpers: one writes an alarm's enabled flag and then reloads the alarm list
 * state, the other runs a timed pulse that fades in, holds and fades out.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.room.withTransaction
import com.galnevia.data.WakeAlarm
import kotlinx.coroutines.delay

internal suspend fun storeAlarmEnabled(controller: AlarmListViewModel, alarm: WakeAlarm, enabled: Boolean) {
    val repository = controller.repository
    val updated = alarm.copy(enabled = enabled)
    val dao = repository.dao
    dao.database.withTransaction { dao.update(updated) }
    // Reloads all alarms only after the transaction has finished, so the state shows the stored
    // rows.
    controller.state.value = repository.getAll()
}

private suspend fun runPulse(
    isExpanded: Boolean,
    opacityValue: Animatable<Float, AnimationVector1D>,
    controller: PulseController,
    onCollapse: () -> Unit,
) {
    // When not expanded, nothing runs, not even onCollapse.
    if (!isExpanded) return
    delay(1800L)
    opacityValue.animateTo(1f, tween(300))
    controller.begin()
    // The finally block makes end() run even if the hold delay is cancelled, so begin and end stay
    // paired.
    try {
        delay(1600L)
    } finally {
        controller.end()
    }
    opacityValue.animateTo(0f, tween(300))
    onCollapse()
}
