package com.galnevia.data

/** A row of radio_stations. customIcon is an absolute path under filesDir/station_icons, or emoji text. */
data class RadioStation(
    val id: Long = 0,
    val name: String,
    val streamUrl: String,
    val customIcon: String? = null,
    val sortOrder: Int = 0,
    val description: String? = null,
    val isHls: Boolean = false,
    val radioBrowserUuid: String? = null,
    val isCurated: Boolean = false,
)
