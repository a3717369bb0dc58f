package com.galnevia.ui

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.galnevia.R
import kotlinx.coroutines.launch
import unnamed.Action
import unnamed.ActionMenuContent
import unnamed.ChannelHolder
import unnamed.SongPager
import unnamed.Station
import unnamed.StationListItem

/** An intent for one of the app's screens in com.galnevia.ui. */
private fun screen(activity: MainActivity, name: String) = Intent().setClassName(activity, "com.galnevia.ui.$name")

/** The main screen: the stations in their order under the app's top bar, each row drawn by StationListItem; a tap plays one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainActivityContent(factory: SongPager, activity: MainActivity) {
    val holder: ChannelHolder = viewModel(viewModelStoreOwner = activity, factory = factory)
    SideEffect { activity.playbackState = holder }
    val stations by holder.items.collectAsState()
    val playback by holder.playback.collectAsState()
    val scope = rememberCoroutineScope()
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton(onClick = {}) { Icon(Icons.Filled.Search, stringResource(R.string.search_stations)) }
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
    Scaffold(topBar = topBar) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(stations, key = { it.id }) { station ->
                val play = Action { scope.launch { activity.startPlayback(station, holder, null) } }
                val state = playback.stateFor(station.id)
                val row = StationListItem(Station(station), state.playing, play, state.active, state.starting, state.error, state.trackTitle)
                Box(Modifier.clickable { play() }) { row.invoke(this@items, currentComposer, 0) }
            }
        }
    }
}
