package unnamed

/** What a PlaybackGate lets a tap on a station do. */
enum class PlaybackDecision { AUTO_PLAY, DEFER, STOP }
