package unnamed

/** Decides, before playback starts, whether a station may play now. */
fun interface PlaybackGate {
    fun check(station: SongRecord): PlaybackDecision
}
