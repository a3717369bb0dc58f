package unnamed

/** What the player screen shows of the playback: the station, its state, the timeshift window and the sleep timer's deadline. */
data class PlayerUiState(
    @JvmField val active: Boolean = false,
    @JvmField val playbackState: PlaybackStatus = PlaybackStatus.PAUSED,
    @JvmField val trackTitle: String? = null,
    @JvmField val timeshiftAvailable: Boolean = false,
    @JvmField val live: Boolean = true,
    @JvmField val bufferedMs: Long = 0L,
    @JvmField val behindLiveMs: Long = 0L,
    @JvmField val clipEnabled: Boolean = false,
    @JvmField val sleepTimerEnd: Long? = null,
)
