package com.galnevia.appfunctions

import android.content.Intent
import com.galnevia.data.AppDatabase
import com.galnevia.ui.RadioPlaybackService
import unnamed.AppFunctionService
import unnamed.FunctionCallException

/** The functions the app offers an agent; the generated RadioAppFunctionService serves them. */
abstract class BaseRadioAppFunctionService : AppFunctionService() {

    /** Plays the saved station of that name, matched case-insensitively. */
    suspend fun playStation(stationName: String): PlaybackActionResult {
        val station = AppDatabase.getInstance(this).stationDao().getAll()
            .firstOrNull { it.name.equals(stationName, ignoreCase = true) }
            ?: throw FunctionCallException("No saved station is named $stationName")
        // The same extras a station started from the list carries.
        startForegroundService(
            Intent(this, RadioPlaybackService::class.java)
                .putExtra("station_name", station.name)
                .putExtra("stream_url", station.streamUrl),
        )
        return PlaybackActionResult(station.name, station.streamUrl)
    }
}
