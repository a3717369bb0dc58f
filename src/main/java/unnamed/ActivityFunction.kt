package unnamed

import android.content.Intent
import com.galnevia.ui.AlarmActivity
import com.galnevia.ui.AlarmEditActivity

/** One-argument actions of an activity; kind selects the action. Kind 4 opens the editor for an alarm id. */
class ActivityFunction(val activity: Any, val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind.toInt()) {
            4 -> {
                val alarmActivity = activity as AlarmActivity
                alarmActivity.alarmResultLauncher.launch(
                    Intent(alarmActivity, AlarmEditActivity::class.java).putExtra("alarm_id", value as Long),
                )
            }
            else -> throw IllegalArgumentException("No action of kind $kind")
        }
    }
}
