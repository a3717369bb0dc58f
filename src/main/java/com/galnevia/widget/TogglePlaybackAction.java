/*
 * Toggles widget playback from the state saved in the private widget_state preferences. With no
 * saved stream URL it does nothing; a saved playing state sends the stop action to
 * RadioPlaybackService, and a stopped state restarts that service with the saved station name and
 * stream URL.
 */
package com.galnevia.widget;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.galnevia.ui.RadioPlaybackService;

import kotlin.coroutines.Continuation;
import unnamed.PlaybackState;
import kotlin.Unit;
import unnamed.WidgetAction;

/**
 * Play/pause button of the widget: reads the saved playback state and either stops the
 * active station or restarts the last saved one.
 */
public final class TogglePlaybackAction implements WidgetAction {
    @Override
    public final Object perform(Context context, Continuation continuation) {
        SharedPreferences preferences = context.getSharedPreferences("widget_state", Context.MODE_PRIVATE);
        PlaybackState state = null;
        // Only the stream URL decides whether a state exists; a missing station name or is_playing
        // key still yields a state, with a null name or false.
        String streamUrl = preferences.getString("stream_url", null);
        if (streamUrl != null) {
            state = new PlaybackState(preferences.getString("station_name", null), streamUrl,
                    preferences.getBoolean("is_playing", false));
        }
        if (state == null) {
            return Unit.INSTANCE;
        }

        Intent intent;
        // The saved flag is read as-is, so a stale is_playing value sends the opposite command to
        // the one the user expects.
        if (state.isPlaying) {
            intent = new Intent(context, RadioPlaybackService.class)
                    .setAction("com.galnevia.action.STOP");
        } else {
            String stationName = state.stationName;
            String stationStreamUrl = state.streamUrl;
            intent = new Intent(context, RadioPlaybackService.class)
                    .putExtra("station_name", stationName)
                    .putExtra("stream_url", stationStreamUrl);
        }
        // Both branches use startForegroundService, so the service must promote itself to the
        // foreground soon after it starts, as Android requires.
        context.startForegroundService(intent);
        return Unit.INSTANCE;
    }
}
