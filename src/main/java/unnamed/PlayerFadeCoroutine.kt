/*
 * Animates the fader to the given volume with the shared fade spec, loads the station, then snaps
 * the fader back to zero.
 */
package unnamed

import com.galnevia.data.RadioStation

class PlayerFadeCoroutine(private val player: PlayerFade, private val volume: Float, private val station: RadioStation) {

    suspend fun fade() {
        val fader = player.fader
        fader.animateTo(volume, PlayerFade.fadeSpec)
        player.playback.load(station)
        fader.snapTo(0.0f)
    }
}
