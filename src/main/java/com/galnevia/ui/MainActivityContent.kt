package com.galnevia.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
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
import unnamed.StationListPlaybackState

/** The main screen: the stations in their order under the app's top bar, each row drawn by StationListItem; a tap plays one. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainActivityContent(factory: SongPager, activity: MainActivity) {
    val holder: ChannelHolder = viewModel(viewModelStoreOwner = activity, factory = factory)
    SideEffect { activity.playbackState = holder }
    val stations by holder.items.collectAsState()
    val scope = rememberCoroutineScope()
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = { Text(stringResource(R.string.app_name)) },
            actions = {
                IconButton(onClick = {}) { Icon(Icons.Filled.Search, stringResource(R.string.search_stations)) }
                IconButton(onClick = {}) { ActionMenuContent(3).g(currentComposer, 0) }
                IconButton(onClick = {}) { ActionMenuContent(5).g(currentComposer, 0) }
            },
        )
    }
    Scaffold(topBar = topBar) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            val playback = StationListPlaybackState(holder.selectedStationId.value, false, false, false, null)
            items(stations, key = { it.id }) { station ->
                val play = Action { scope.launch { activity.startPlayback(station, holder, null) } }
                val state = playback.stateFor(station.id)
                val row = StationListItem(Station(station), state.playing, play, state.active, state.starting, state.error, state.trackTitle)
                Box(Modifier.clickable { play() }) { row.invoke(this@items, currentComposer, 0) }
            }
        }
    }
}
