/*
 * Builds the station editor screen on the activity's StationEditorViewModel and its ui state flow.
 * The collected ui state drives the title and, through its candidates, the stream picker dialog;
 * the dialogOpen flag shows the icon dialog, and a coroutine scope runs the image copy. Edits
 * reach the view model either by copying uiState or through KindedTask, SwitchFunction and
 * MutationBlock objects, and a StationSaved event ends the activity.
 */
package unnamed

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galnevia.R
import com.galnevia.ui.AddStationActivity
import com.galnevia.ui.GalneViaTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The station editor: the form card, the icon dialog (emoji text or a picked image); a saved station closes the screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddStationScreen(factory: ViewModelHolder, activity: AddStationActivity) {
    GalneViaTheme {
        // Scoped to the activity, so the same view model, with the values already entered,
        // survives recomposition and configuration changes.
        val viewModel: StationEditorViewModel = viewModel(viewModelStoreOwner = activity, factory = factory)
        val state = viewModel.uiStateFlow.collectAsState()
        val dialogOpen = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        // The list reloads on RESULT_OK.
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collect {
                if (it is StationSaved) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
        // A picked image is stored under station_icons and becomes the icon.
        val pick = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) scope.launch {
                // Runs only for a non-null uri. The copy runs on the IO dispatcher and gives a
                // path or null, and on null the icon stays as it was.
                val path = withContext(Dispatchers.IO) { BackgroundJob(activity, uri, null, 0).r(Unit) as String? }
                // Copies the current ui state with the new iconPath and writes it back, so every
                // other field keeps its value.
                if (path != null) viewModel.uiState.value = viewModel.uiState.value.copy(iconPath = path)
            }
        }
        // The card is built once per view model and held as a function of padding, composer and
        // changed flags, so the Scaffold below can call it with its content padding.
        @Suppress("UNCHECKED_CAST")
        val card = remember(viewModel) { StationEditorContent(viewModel, dialogOpen, state, activity, 0) as (PaddingValues, Composer, Int) -> Any? }
        Scaffold(topBar = { TopAppBar(title = { Text(stringResource(if (state.value.isEdit) R.string.edit else R.string.add_station)) }) }) { padding ->
            card(padding, currentComposer, 0)
        }
        // Several streams found on a page: the picker offers them; a pick fills the URL, the button clears them (KindedTask kind 1).
        val candidates = state.value.candidates
        // The picker dialog stays up while candidates is non-null; onDismissRequest clears them,
        // and that closes it.
        if (candidates != null) {
            val clear = remember(viewModel) { KindedTask(0, viewModel, StationEditorViewModel::class.java, "clearCandidates", "clearCandidates()V", 0, 1) }
            Dialog(onDismissRequest = { clear.get() }) {
                Surface {
                    SettingsContentLambda(candidates, MutationBlock { viewModel.onUrlChange(it.toString()); clear.get() }, clear, 1.toByte()).invoke(Unit, currentComposer, 0)
                }
            }
        }
        if (dialogOpen.value) {
            // Remembered inside the if, the emoji text leaves composition when the dialog closes,
            // so each opening starts from an empty field.
            val emoji = remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = { dialogOpen.value = false },
                title = { Text(stringResource(R.string.station_icon)) },
                text = { OutlinedTextField(emoji.value, { emoji.value = it }, label = { Text(stringResource(R.string.icon_emoji)) }, singleLine = true) },
                confirmButton = {
                    // The emoji becomes the icon and the dialog closes (SwitchFunction kind 2).
                    val setIcon = remember(viewModel) { SwitchFunction(viewModel, dialogOpen, 2) }
                    TextButton({ setIcon.b(emoji.value.trim()) }) { Text(stringResource(android.R.string.ok)) }
                },
                dismissButton = {
                    TextButton({
                        // The dialog closes before the picker opens; a picked image comes back
                        // through pick's callback, not through this dialog.
                        dialogOpen.value = false
                        pick.launch("image/*")
                    }) { Text(stringResource(R.string.icon_pick_image)) }
                },
            )
        }
    }
}
