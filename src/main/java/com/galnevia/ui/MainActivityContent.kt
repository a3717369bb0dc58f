/*
 * Draws the main station list. Once a station is selected and the playback service is bound, it
 * shows PlayerScreen instead. Data comes from the activity-scoped ChannelHolder, whose items,
 * playback and catalogSearch flows are collected here, while search text, menus and drag offsets
 * live in remembered Compose state. Row taps go through a MeteredConnectionGate, whose pending
 * question opens the dialog at the end. A search that matches no saved station triggers a
 * directory search whose results appear below. Long-press drags call holder.move a step at a time
 * and holder.saveOrder when the gesture stops.
 */
package com.galnevia.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galnevia.R
import com.galnevia.data.RadioStation
import kotlinx.coroutines.launch
import unnamed.Action
import unnamed.ActionMenuContent
import unnamed.ChannelHolder
import unnamed.DiscoverItem
import unnamed.MeteredConnectionGate
import unnamed.PlayerControlsKt
import unnamed.PlayerController
import unnamed.RadioServiceConnection
import unnamed.SwitchFunction
import unnamed.Station
import unnamed.StationListItem
import unnamed.ViewModelHolder

/** An intent for one of the app's screens in com.galnevia.ui. */
private fun screen(activity: MainActivity, name: String) = Intent().setClassName(activity, "com.galnevia.ui.$name")

/** A chooser for sending the station's name and stream URL as text. */
private fun shareIntent(station: RadioStation): Intent = Intent.createChooser(
    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, station.name).putExtra(Intent.EXTRA_TEXT, "${station.name}\n${station.streamUrl}"),
    null,
)

/** A station's menu: share, edit and delete (ActionMenuContent's texts 22-24 with their icons 26-28). */
@Composable
private fun StationMenu(station: RadioStation, holder: ChannelHolder, activity: MainActivity) {
    // The Box anchors the dropdown to the icon button.
    Box {
        var open by remember { mutableStateOf(false) }
        // The top bar's overflow button uses the same ActionMenuContent(5).
        IconButton(onClick = { open = true }) { ActionMenuContent(5).g(currentComposer, 0) }
        DropdownMenu(open, { open = false }) {
            // The list order has to stay in step with the indices 22+i and 26+i below: share, then
            // edit, then delete.
            val actions = listOf<() -> Unit>(
                { activity.startActivity(shareIntent(station)) },
                { activity.secondaryResultLauncher.launch(screen(activity, "AddStationActivity").putExtra("station_id", station.id)) },
                {
                    // The player is stopped before the SwitchFunction call, so a deleted station
                    // does not keep playing.
                    if (holder.playingId.value == station.id) holder.player.stop()
                    SwitchFunction(holder, mutableStateOf(null), 23).b(station)
                },
            )
            actions.forEachIndexed { i, action ->
                DropdownMenuItem(
                    text = { ActionMenuContent((22 + i).toByte()).g(currentComposer, 0) },
                    leadingIcon = { ActionMenuContent((26 + i).toByte()).g(currentComposer, 0) },
                    onClick = { open = false; action() },
                )
            }
        }
    }
}

/** A directory station offered when the list has none for the search: a tap adds it; its website opens from the link button. */
@Composable
private fun CatalogRow(item: DiscoverItem, holder: ChannelHolder, activity: MainActivity) {
    // clickable comes before padding, so taps on the padded edge also count.
    Row(Modifier.fillMaxWidth().clickable { SwitchFunction(holder, activity, 24).b(item) }.padding(20.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(item.name)
            // Blank parts are dropped, so an empty country with tags "jazz" shows "jazz" with no
            // stray separator.
            Text(listOf(item.country, item.tags).filter { it.isNotBlank() }.joinToString(" · "))
        }
        if (item.link.isNotBlank()) {
            IconButton(onClick = { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link))) }) { ActionMenuContent(15).g(currentComposer, 0) }
        }
    }
}

/** The main screen: the stations in their order under the app's top bar, each row drawn by StationListItem; a tap plays one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainActivityContent(factory: ViewModelHolder, activity: MainActivity) {
    // The ChannelHolder is scoped to the activity, so recomposition gets back the same instance.
    val holder: ChannelHolder = viewModel(viewModelStoreOwner = activity, factory = factory)
    // Runs after every successful composition, keeping activity.playbackState pointed at this
    // holder.
    SideEffect { activity.playbackState = holder }
    val stations by holder.items.collectAsState()
    val playback by holder.playback.collectAsState()
    val scope = rememberCoroutineScope()
    // A tap goes through the gate; the service itself is started by the ungated path.
    val gate = remember(activity) { MeteredConnectionGate(activity) { station -> scope.launch { activity.startPlayback(station, holder, null) } } }
    var searching by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    // While searching, an empty or blank query shows every station, because contains("") is true.
    val shown = if (searching) stations.filter { it.name.contains(query.trim(), ignoreCase = true) } else stations
    // Nothing in the list matches: the directory is searched instead.
    val fallback = searching && query.isNotBlank() && shown.isEmpty()
    val catalog by holder.catalogSearch.state.collectAsState()
    // Keyed on query, so each edit cancels the previous directory search and starts a new one.
    if (fallback) LaunchedEffect(query) { holder.catalogSearch.search(query.trim()) }
    // The player for the selected station, once the playback service is bound.
    val bound = remember { mutableStateOf<Any?>(null) }
    // The service is bound once per activity and unbound when this content leaves composition.
    DisposableEffect(activity) {
        val connection = RadioServiceConnection(bound, activity)
        activity.bindService(Intent(activity, RadioPlaybackService::class.java), connection, Context.BIND_AUTO_CREATE)
        onDispose { activity.unbindService(connection) }
    }
    // null until RadioServiceConnection fills bound.
    val controller = bound.value as PlayerController?
    val selected = stations.firstOrNull { it.id == holder.selectedStationId.value }
    // Returning early replaces the list, menus and dialog with the player. Clearing
    // selectedStationId brings the list back.
    if (controller != null && selected != null) {
        return PlayerControlsKt.PlayerScreen(selected.name, selected.description, selected.customIcon, controller,
            { holder.selectedStationId.value = null }, { controller.playPause() }, currentComposer, 0)
    }
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = {
                if (searching) TextField(query, { query = it }, placeholder = { Text(stringResource(R.string.search_stations)) }, singleLine = true)
                else Text(stringResource(R.string.app_name))
            },
            actions = {
                IconButton(onClick = { searching = !searching; query = "" }) { Icon(Icons.Filled.Search, stringResource(R.string.search_stations)) }
                IconButton(onClick = { activity.resultLauncher.launch(screen(activity, "AddStationActivity")) }) {
                    ActionMenuContent(3).g(currentComposer, 0)
                }
                Box {
                    var menuOpen by remember { mutableStateOf(false) }
                    IconButton(onClick = { menuOpen = true }) { ActionMenuContent(5).g(currentComposer, 0) }
                    DropdownMenu(menuOpen, { menuOpen = false }) {
                        // Discover, Settings and Alarms: ActionMenuContent's texts 6, 8 and 9.
                        for ((label, name) in listOf(6 to "DiscoverStationsActivity", 8 to "SettingsActivity", 9 to "AlarmActivity")) {
                            DropdownMenuItem(
                                text = { ActionMenuContent(label.toByte()).g(currentComposer, 0) },
                                onClick = { menuOpen = false; activity.startActivity(screen(activity, name)) },
                            )
                        }
                    }
                }
            },
        )
    }
    // The Scaffold padding keeps the list out from under the top bar.
    Scaffold(topBar = topBar) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Rows are keyed by id, so remembered state such as dragged follows its station when
            // the order changes.
            items(shown, key = { it.id }) { station ->
                val play = Action { scope.launch { activity.startPlayback(station, holder, gate) } }
                val state = playback.stateFor(station.id)
                // The row is drawn below through invoke with the items scope.
                val row = StationListItem(Station(station), state.playing, play, state.active, state.starting, state.error, state.trackTitle)
                // A long press picks the row up; dragging it by a row's height moves it one place.
                var dragged by remember { mutableStateOf(0f) }
                // Keyed on station.id, so the gesture detector restarts only for a different
                // station.
                val reorder = Modifier.pointerInput(station.id) {
                    // Both the end and the cancel of a drag reset the offset and save the order.
                    detectDragGesturesAfterLongPress(onDragEnd = { dragged = 0f; holder.saveOrder() }, onDragCancel = { dragged = 0f; holder.saveOrder() }) { change, amount ->
                        change.consume()
                        dragged += amount.y
                        // size is the row's own size. Example: with rows 100 px high, a 250 px
                        // drag moves 2 places and leaves 50; -150 moves -1 and leaves -50, since
                        // toInt truncates toward zero.
                        val steps = (dragged / size.height).toInt()
                        if (steps != 0) { holder.move(station.id, steps); dragged -= steps * size.height }
                    }
                }
                Row(Modifier.clickable { play() }.then(reorder), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { row.invoke(this@items, currentComposer, 0) }
                    StationMenu(station, holder, activity)
                }
            }
            // Directory results come after the saved stations. The "catalog " prefix keeps their
            // keys apart from station ids.
            if (fallback) items(catalog.results, key = { "catalog " + it.id }) { CatalogRow(it, holder, activity) }
        }
    }
    // The metered-connection dialog: ActionMenuContent's title 1 and message 4.
    if (gate.asking.value != null) {
        // Shown while the gate is waiting for an answer. Dismissing the dialog counts as refusing.
        AlertDialog(
            onDismissRequest = { gate.answer(false) },
            confirmButton = { TextButton({ gate.answer(true) }) { Text(stringResource(R.string.play)) } },
            dismissButton = { TextButton({ gate.answer(false) }) { Text(stringResource(android.R.string.cancel)) } },
            title = { ActionMenuContent(1).g(currentComposer, 0) },
            text = { ActionMenuContent(4).g(currentComposer, 0) },
        )
    }
}
