/*
 * Draws the home-screen widget from the widget_state prefs. provideGlance opens that file once and
 * seeds a Compose state from it through readState. A change listener stays registered for as long
 * as the content is composed, so each write replaces that state and RadioWidgetContent redraws.
 * The content only reads the state; the three buttons hand their taps to callback actions.
 */
package com.galnevia.widget

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.Text
import com.galnevia.R
import unnamed.PlaybackState

/** The widget: the last station's name, then previous, play / pause and next. */
class RadioWidget : GlanceAppWidget() {
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val preferences = context.getSharedPreferences("widget_state", Context.MODE_PRIVATE)
        provideContent {
            // The service rewrites widget_state while it plays, so the content follows each change.
            var state by remember { mutableStateOf(readState(preferences)) }
            // Keyed on the prefs object, the listener is registered once for this content and
            // removed in onDispose, so it never outlives the widget's composition.
            DisposableEffect(preferences) {
                // changed is the prefs object that was written, so the whole state is read again,
                // not just the key that changed.
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, _ -> state = readState(changed) }
                preferences.registerOnSharedPreferenceChangeListener(listener)
                onDispose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }
            RadioWidgetContent(state)
        }
    }

    // Read as the widget actions read it: a state exists only when a stream URL was saved.
    private fun readState(preferences: SharedPreferences): PlaybackState? {
        // A missing stream URL gives null whatever the other keys hold; is_playing defaults to
        // false, so a state saved without it shows Play.
        val streamUrl = preferences.getString("stream_url", null) ?: return null
        return PlaybackState(preferences.getString("station_name", null), streamUrl, preferences.getBoolean("is_playing", false))
    }
}

@Composable
private fun RadioWidgetContent(state: PlaybackState?) {
    val context = LocalContext.current
    Row(modifier = GlanceModifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // defaultWeight lets the name take whatever width the three buttons leave.
        Text(state?.stationName ?: context.getString(R.string.unknown_station), modifier = GlanceModifier.defaultWeight())
        Button(context.getString(R.string.previous_station), actionRunCallback<PreviousStationAction>())
        // Only a state with is_playing true shows Pause; a null state, as when no stream URL is
        // stored, shows Play.
        Button(context.getString(if (state?.isPlaying == true) R.string.pause else R.string.play), actionRunCallback<TogglePlaybackAction>())
        Button(context.getString(R.string.next_station), actionRunCallback<NextStationAction>())
    }
}
