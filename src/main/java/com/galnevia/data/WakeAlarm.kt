package com.galnevia.data

/** A row of wake_alarms; stationName and streamUrl are a copy of the chosen station's. */
data class WakeAlarm(
    val id: Long,
    val enabled: Boolean,
    val hour: Int,
    val minute: Int,
    val stationName: String?,
    val streamUrl: String?,
)
