package unnamed

/** What the service is asked to play: the title shown, the stream URL, the station's icon and HLS flag. */
class PlaybackRequest(
    @JvmField val title: String?,
    @JvmField val key: String,
    @JvmField val artwork: String?,
    @JvmField val favorite: Boolean?,
)

/** The start of a saved session to resume, as the prefs playback_state keep it. */
class ResumeRequest(@JvmField val stationKey: String, @JvmField val title: String?)
