/*
 * Builds the discover screen's content. The search view model is fetched lazily from the
 * activity's ViewModelProvider, and invoking this object renders the themed screen. DiscoverScreen
 * reads the SearchUiState flow and switches tabs through CategoryAction, or through setSearchType
 * for the nearby tab. It passes query edits and hint taps back to the model. For the nearby tab it
 * checks for coarse location or requests it, and it calls markRequested in either case. Each
 * result row is drawn by DiscoverItemContent with an add action that launches model.add in the
 * screen's coroutine scope, and the row's subtitle comes from DiscoverItemText.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.galnevia.R
import com.galnevia.ui.DiscoverStationsActivity
import com.galnevia.ui.GalneViaTheme
import unnamed.search.SearchUiState
import unnamed.search.GenreSuggestionsJob
import unnamed.search.SearchType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The discover screen: search type tabs, the query field, genre suggestions and the results. */
class DiscoverStationsContentLambda(
    private val holder: ViewModelHolder,
    private val activity: DiscoverStationsActivity,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    /**
     * ViewModelProvider returns the activity's existing SearchViewModel if there is one, and
     * otherwise has holder build it.
     */
    private val model by lazy { ViewModelProvider(activity, holder)[SearchViewModel::class.java] }

    private val content: @Composable () -> Unit = { GalneViaTheme { Surface { DiscoverScreen(model) } } }

    /**
     * The cast treats the composable lambda as a function of composer and flags, and forwards the
     * caller's values unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Each SearchType needs an entry here, because getValue below throws NoSuchElementException for a
 * type missing from the map.
 */
private val TAB_LABELS = mapOf(
    SearchType.NAME to R.string.discover_by_name, SearchType.GENRE to R.string.discover_by_genre,
    SearchType.COUNTRY to R.string.discover_by_country, SearchType.NEARBY to R.string.discover_nearby,
)

/** Adds a result; one the library holds joins the added set (MultiStepCoroutine kind 16). */
internal suspend fun SearchViewModel.add(item: DiscoverItem) = coroutineScope {
    // Kind 16 selects the body, and coroutineScope makes add return only after it and any children
    // it starts have finished.
    MultiStepCoroutine(this@add, item, null as Continuation<*>?, 16.toByte()).invoke(this)
}

@Composable
private fun DiscoverScreen(model: SearchViewModel) {
    val state by model.uiState.collectAsState()
    val ui = state as SearchUiState
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        Text(stringResource(R.string.discover_stations))
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            for (type in SearchType.entries) {
                // Every tab except nearby goes through CategoryAction with the type's ordinal as
                // its kind, so reordering SearchType changes the kind each tab passes.
                val select = if (type == SearchType.NEARBY) ({ model.setSearchType(type) }) else ({ CategoryAction(model, type.ordinal.toByte()).get() })
                FilterChip(selected = ui.searchType == type, onClick = { select() }, label = { Text(stringResource(TAB_LABELS.getValue(type))) },
                    modifier = Modifier.padding(end = 4.dp))
            }
        }
        // The nearby tab asks for the location first; its search starts once that is answered.
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { model.markRequested() }
        if (ui.searchType == SearchType.NEARBY && !ui.nearbyRequested) {
            // The effect is keyed on Unit, so it runs once each time this branch enters
            // composition, for example on switching back to the nearby tab.
            LaunchedEffect(Unit) {
                // If coarse location is already granted, no dialog shows; otherwise the launcher's
                // callback calls markRequested whatever the user answers.
                if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) model.markRequested()
                else permission.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }
        if (ui.searchType != SearchType.NEARBY) {
            OutlinedTextField(ui.query, model::onQueryChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.search_stations)) }, singleLine = true)
        }
        // Genre hints come from the tag cache, country hints from the country list.
        val query = ui.query.trim()
        // On the country tab, hints show only while the trimmed query is non-empty and no hint is
        // applied. They list countries starting with it, ignoring case, up to
        // GenreSuggestionsJob.SUGGESTIONS: " ger" matches "Germany".
        val hints = if (ui.searchType != SearchType.COUNTRY) ui.genreSuggestions
            else if (query.isEmpty() || ui.appliedHint != null) emptyList() else ui.countries.filter { (it as String).startsWith(query, ignoreCase = true) }.take(GenreSuggestionsJob.SUGGESTIONS)
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            for (tag in hints) {
                SuggestionChip(onClick = { model.applyHint(tag as String) }, label = { Text(tag as String) }, modifier = Modifier.padding(end = 4.dp))
            }
        }
        // Any non-null error shows the same network message, and the error's own content is not
        // shown.
        ui.error?.let { Text(stringResource(R.string.error_network)) }
        LazyColumn(Modifier.fillMaxWidth()) {
            // The add action launches in the remembered scope, so it is cancelled if the screen
            // leaves composition.
            items(ui.results.map { it as DiscoverItem }) { item ->
                DiscoverItemContent(item, item.id in ui.addedIds, ObjectSupplier { scope.launch { model.add(item) } }, context).invoke(this, currentComposer, 0)
            }
        }
    }
}

/** The row's second line: distance (nearby), country, tags, codec / bitrate. */
object DiscoverItemText {
    @JvmStatic fun subtitle(item: DiscoverItem): String {
        // Blank parts are dropped before joining: codec "MP3" with bitrate 0 gives "MP3", and with
        // 128 it gives "MP3 / 128 kbps".
        val format = listOf(item.codec, if (item.bitrate > 0) "${item.bitrate} kbps" else "").filter { it.isNotBlank() }.joinToString(" / ")
        // Locale.ROOT keeps the format the same on every device; 12.6 rounds to "13 km", and a
        // null distance adds nothing.
        val distance = item.distance?.let { String.format(java.util.Locale.ROOT, "%.0f km", it) }.orEmpty()
        return listOf(distance, item.country, item.tags, format).filter { it.isNotBlank() }.joinToString(" · ")
    }
}

/** Opens the station's homepage. */
class ContextItemAction(private val context: Context, private val item: DiscoverItem, private val kind: Byte) : ObjectSupplier {
    /**
     * NEW_TASK lets the activity start from a context that is not an activity.
     */
    override fun get(): Any = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

class AppColors(@JvmField val warningColor: Long)

object ColorLocals {
    /**
     * Color.value is the packed form of the color, kept here as a Long; this default applies
     * wherever no AppColors is provided.
     */
    @JvmField val localColors = staticCompositionLocalOf { AppColors(Color(0xFFB26A00).value.toLong()) }
}

/** The contents of the row's add and homepage buttons. */
object SharedHelpers {
    private val addIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, stringResource(R.string.add_station)) }
    private val linkIcon: @Composable () -> Unit = { Icon(Icons.Filled.Home, stringResource(R.string.visit_website)) }

    @JvmField val addIconContent = composableLambdaInstance(-1372323111, false, addIcon)
    @JvmField val linkIconContent = composableLambdaInstance(-820943639, false, linkIcon)
}
