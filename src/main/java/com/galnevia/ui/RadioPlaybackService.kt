package com.galnevia.ui

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The playback service that MainActivity, the widget and the alarms start with station_name and
 * stream_url extras, or with the action com.galnevia.action.STOP. It plays nothing yet.
 */
class RadioPlaybackService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
