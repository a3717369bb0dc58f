package unnamed

/** The station the session plays; id is its media id, the stream URL. */
class StationInfo(@JvmField val id: String)
