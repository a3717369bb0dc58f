package unnamed

import com.galnevia.data.RadioStation

/** Decides, before playback starts, whether a station may play now. */
fun interface PlaybackGate {
    fun check(station: RadioStation): PlaybackDecision
}
