package unnamed

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.galnevia.R
import com.galnevia.ui.DiscoverStationsActivity
import com.galnevia.ui.GalneViaTheme
import unnamed.search.is0
import unnamed.search.vr0
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The discover screen: search type tabs, the query field, genre suggestions and the results. */
class DiscoverStationsContentLambda(
    private val holder: ViewModelHolder,
    private val activity: DiscoverStationsActivity,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    private val model by lazy { ViewModelProvider(activity, holder)[SearchViewModel::class.java] }

    private val content: @Composable () -> Unit = { GalneViaTheme { DiscoverScreen(model) } }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

private val TAB_LABELS = mapOf(
    vr0.NAME to R.string.discover_by_name, vr0.GENRE to R.string.discover_by_genre,
    vr0.COUNTRY to R.string.discover_by_country, vr0.NEARBY to R.string.discover_nearby,
)

/** Adds a result; one the library holds joins the added set. */
internal suspend fun SearchViewModel.add(item: DiscoverItem) = coroutineScope {
    if (actionHandler.perform(this, context, item)) _uiState.i(null, (_uiState.value as is0).let { it.copy(g = it.g + item.id) })
}

@Composable
private fun DiscoverScreen(model: SearchViewModel) {
    val state by model.uiState.collectAsState()
    val ui = state as is0
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp)) {
        Text(stringResource(R.string.discover_stations))
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            for (type in vr0.entries) {
                FilterChip(selected = ui.b == type, onClick = { model.setSearchType(type) }, label = { Text(stringResource(TAB_LABELS.getValue(type))) },
                    modifier = Modifier.padding(end = 4.dp))
            }
        }
        if (ui.b != vr0.NEARBY) {
            OutlinedTextField(ui.a, model::onQueryChange, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.search_stations)) }, singleLine = true)
        }
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            for (tag in ui.m) {
                SuggestionChip(onClick = { model.applyHint(tag as String) }, label = { Text(tag as String) }, modifier = Modifier.padding(end = 4.dp))
            }
        }
        ui.f?.let { Text(stringResource(R.string.error_network)) }
        LazyColumn(Modifier.fillMaxWidth()) {
            items(ui.c.map { it as DiscoverItem }) { item ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(item.name, Modifier.weight(1f))
                    if (item.id in ui.g) Text(stringResource(R.string.discover_added))
                    else TextButton(onClick = { scope.launch { model.add(item) } }) { Text(stringResource(R.string.add_station)) }
                }
            }
        }
    }
}
