package unnamed

/** A StreamTitle change, offsetMs after the recording started. */
class TitleEvent(@JvmField val offsetMs: Long, @JvmField val title: String)
