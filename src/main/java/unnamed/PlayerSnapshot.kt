package unnamed

/** What the player screen's state is built from (ActionCollector kind 4): whether a station is active, and its playback state. */
class PlayerSnapshot(@JvmField val status: Boolean, @JvmField val item: PlaybackStatus)
