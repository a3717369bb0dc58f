package unnamed

/** The station entity under the name the widget's helper uses. */
typealias StationEntity = com.galnevia.data.RadioStation
