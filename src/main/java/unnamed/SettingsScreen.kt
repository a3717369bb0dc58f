package unnamed

import android.content.Context
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galnevia.R
import com.galnevia.data.RadioStation
import com.galnevia.ui.GalneViaTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONArray

/** The installers that keep the app up to date themselves; any other install checks for updates. */
object InstallerWhitelist {
    @JvmField val TRUSTED_INSTALLERS: Set<String> = setOf("com.android.vending", "org.fdroid.fdroid")
}

/** The app's version source: the release it runs. */
class AppVersionProvider(@JvmField val context: Context)

/** The settings screen's view-model initializer: repository, version source, the running version, whether updates are checked. */
class SettingsState(
    private val repository: StationRepository,
    private val versionProvider: AppVersionProvider,
    private val versionName: String,
    private val checkUpdates: Boolean,
) : () -> Any {
    override fun invoke(): Any = SettingsViewModel(repository, versionProvider, versionName, checkUpdates)
}

/** What the settings screen shows. */
data class SettingsUiState(val versionName: String)

class SettingsViewModel(
    @JvmField val repository: StationRepository,
    @JvmField val releaseSource: AppVersionProvider,
    versionName: String,
    @JvmField val checkUpdates: Boolean,
) : ViewModel() {
    @JvmField val uiState = MutableStateFlow(SettingsUiState(versionName))

    /** Adds the stations the app ships (res/raw/curated_stations.json) that the library lacks; returns how many. */
    suspend fun restoreCuratedStations(context: Context): Int {
        val curated = JSONArray(context.resources.openRawResource(R.raw.curated_stations).use { it.readBytes().toString(Charsets.UTF_8) })
        var added = 0
        for (index in 0 until curated.length()) {
            val entry = curated.getJSONObject(index)
            val station = RadioStation(
                name = entry.getString("name"), streamUrl = entry.getString("streamUrl"),
                description = JsonFields.optStringOrNull(entry, "description"), isCurated = true,
            )
            if (repository.insert(station, ConflictMode.SKIP) != null) added++
        }
        return added
    }
}

/** The settings screen as SettingsActivity hands it to setContent. */
class SettingsScreenContent(private val holder: ViewModelHolder, private val activity: ComponentActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.compose { SettingsScreen(viewModel(factory = holder), activity) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(model: SettingsViewModel, activity: ComponentActivity) {
    val state by model.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val importDocument = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) scope.launch { importFile(activity, uri, model.repository) }
    }
    val host = remember(importDocument) { Host(activity, importDocument) }
    // The exemption item is hidden once the app is exempt.
    val hideBattery = remember {
        mutableStateOf((activity.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(activity.packageName))
    }
    val onExport = remember {
        {
            val suffix = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            scope.launch { exportStations(activity, model.repository, suffix) }
            Unit
        }
    }
    // The chosen timeshift buffer size is stored for the playback service.
    val bufferSize = remember { mutableStateOf<Any?>(TimeshiftSizes.stored(activity)) }
    val bufferMenu = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(bufferSize.value) { TimeshiftSizes.store(activity, bufferSize.value as TimeshiftSizes) }
    GalneViaTheme {
        Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.settings)) }) }) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
                ListItem(headlineContent = { Text(stringResource(R.string.settings_version, state.versionName)) })
                SettingsContentLambda(host, activity, hideBattery, 3.toByte()).invoke(this, currentComposer, 0)
                ListItem(
                    headlineContent = { Row { TimeshiftSizeFunction(bufferSize.value as TimeshiftSizes, 0.toByte()).invoke(currentComposer, 0) } },
                    modifier = Modifier.clickable { bufferMenu.value = bufferMenu.value != true },
                )
                // The sizes open under the row.
                if (bufferMenu.value == true) Column { SettingsContentLambda(TimeshiftSizes.choices, bufferSize, bufferMenu, 4.toByte()).invoke(this, currentComposer, 0) }
                SettingsContentLambda(onExport, host, {}).invoke(this, currentComposer, 0)
            }
        }
    }
}
