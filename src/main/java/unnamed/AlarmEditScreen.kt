/*
 * Builds the alarm editor screen on the activity's AlarmEditorViewModel. The stored stations are
 * collected as state, and a remembered menuOpen flag shows or hides them. The view model's state
 * feeds both the time picker and the two AlarmContentLambda rows. Save and delete go to the view
 * model, each with a callback that runs AlarmEditFinishAction on the activity.
 */
package unnamed

import android.app.TimePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galnevia.R
import com.galnevia.ui.AlarmEditActivity
import com.galnevia.ui.GalneViaTheme

/** The alarm editor: the time, the station (the stored stations open under its row), save and, for a stored alarm, delete. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlarmEditScreen(factory: ViewModelHolder, activity: AlarmEditActivity) {
    GalneViaTheme {
        val viewModel: AlarmEditorViewModel = viewModel(viewModelStoreOwner = activity, factory = factory)
            val stations by viewModel.stations.collectAsState()
        var menuOpen by remember { mutableStateOf(false) }
        val finish = AlarmEditFinishAction(activity, 0)
        // Both rows are built once per view model over the same state, kind 1 for the time box and
        // kind 2 for the station box, and each is called with its Box's scope.
        val timeRow = remember(viewModel) { AlarmContentLambda(viewModel.state, 1) as (BoxScope, Composer, Int) -> Any? }
        val stationRow = remember(viewModel) { AlarmContentLambda(viewModel.state, 2) as (BoxScope, Composer, Int) -> Any? }
        Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.alarms)) }) }) { padding ->
            Column(Modifier.padding(padding).padding(16.dp)) {
                Box(
                    Modifier.fillMaxWidth().clickable {
                        // The picker opens on the alarm's current hour and minute in 24-hour mode;
                        // only a confirmed time reaches setTime.
                        TimePickerDialog(activity, { _, hour, minute -> viewModel.setTime(hour, minute) }, viewModel.state.value.hourOfDay, viewModel.state.value.minute, true).show()
                    },
                ) { timeRow(this, currentComposer, 0) }
                // A tap flips menuOpen, so a second tap on the row hides the list again.
                Box(Modifier.fillMaxWidth().clickable { menuOpen = !menuOpen }) { stationRow(this, currentComposer, 0) }
                // The stations open under the row, one item each.
                if (menuOpen) {
                    // An empty stations list shows nothing under the row, even while menuOpen is
                    // true.
                    for (station in stations) {
                        DropdownMenuItem({ Text(station.name) }, {
                            viewModel.selectStation(station)
                            menuOpen = false
                        })
                    }
                }
                // The screen closes only when the view model calls the callback save is given, not
                // when the button is tapped.
                Button({ viewModel.save { finish.invoke() } }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.save)) }
                // Delete shows only when alarmId is non-null, that is, for a stored alarm; a new
                // alarm offers save only.
                if (viewModel.alarmId != null) {
                    OutlinedButton({ viewModel.delete { finish.invoke() } }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.delete)) }
                }
            }
        }
    }
}
