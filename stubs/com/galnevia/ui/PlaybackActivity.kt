// Stand-in for the player activity of another version of the app (nothing opens it): only the members MultiStepCoroutine kinds 22/23 read.
package com.galnevia.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf

class PlaybackActivity : ComponentActivity() {
    val nowPlayingText = mutableStateOf<Any?>(null)
    val components = mutableStateOf<Any?>(null)
    var stationName: String? = null
}
