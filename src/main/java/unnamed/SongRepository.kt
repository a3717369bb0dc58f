package unnamed

/** The station repository under the name the main screen uses. */
typealias SongRepository = StationRepository
