package unnamed

import com.galnevia.data.RadioStation

/** Steps through the stations in list order from the one whose stream URL is given, wrapping at the ends. */
object StationNavigator {
    fun next(stations: List<RadioStation>, streamUrl: String?): RadioStation? = step(stations, streamUrl, 1)

    fun previous(stations: List<RadioStation>, streamUrl: String?): RadioStation? = step(stations, streamUrl, -1)

    // A URL that no station has gives null, as does an empty list.
    private fun step(stations: List<RadioStation>, streamUrl: String?, by: Int): RadioStation? {
        val index = stations.indexOfFirst { it.streamUrl == streamUrl }
        if (index < 0) return null
        return stations[(index + by + stations.size) % stations.size]
    }
}
