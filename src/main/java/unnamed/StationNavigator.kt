package unnamed

import com.galnevia.data.RadioStation

/** Next and previous station in list order, around the end; the key is the current stream URL. */
object StationNavigator {
    @JvmStatic
    fun next(stations: List<RadioStation>, key: String?): RadioStation? = step(stations, key, 1)

    @JvmStatic
    fun previous(stations: List<RadioStation>, key: String?): RadioStation? = step(stations, key, -1)

    // An unknown key starts from the first station.
    private fun step(stations: List<RadioStation>, key: String?, by: Int): RadioStation? {
        if (stations.isEmpty()) return null
        val index = stations.indexOfFirst { it.streamUrl == key }
        if (index < 0) return stations[0]
        return stations[(index + by + stations.size) % stations.size]
    }
}
