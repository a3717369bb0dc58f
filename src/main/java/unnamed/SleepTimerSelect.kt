package unnamed

import android.content.Context
import unnamed.composelambda.MutableValue
import unnamed.composelambda.TimerScope

/** A row of the sleep-timer picker: sets the timer to [minutes] (0 switches it off) and closes the picker. */
class SleepTimerSelect(private val minutes: Int, private val scope: TimerScope, private val context: Context, private val selection: MutableValue) : Action {
    override fun invoke() {
        scope.setSleepTimer(minutes)
        selection.value = false
    }
}
