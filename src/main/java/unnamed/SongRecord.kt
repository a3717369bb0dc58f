package unnamed

/** The station entity under the name the main screen uses: id, name and stream URL come first. */
typealias SongRecord = com.galnevia.data.RadioStation
