package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galnevia.R
import com.galnevia.data.RadioStation

/** What a station row shows of a station: logoUrl is an icon file path or emoji text. */
class Station(
    @JvmField val name: String,
    @JvmField val logoUrl: String?,
    @JvmField val subtitle: String?,
    @JvmField val description: String?,
    @JvmField val hasPodcasts: Boolean,
) {
    constructor(station: RadioStation) : this(station.name, station.customIcon, null, station.description, false)
}

/** One row's view of the playback record (StationListPlaybackState.stateFor). */
data class StationItemState(
    @JvmField val active: Boolean,
    @JvmField val playing: Boolean,
    @JvmField val starting: Boolean,
    @JvmField val error: Boolean,
    @JvmField val trackTitle: String?,
)

enum class PlaybackStatus { PLAYING, STARTING, ERROR, PAUSED }

object PlaybackLabels {
    @JvmStatic fun labelRes(status: PlaybackStatus) = when (status) {
        PlaybackStatus.PLAYING -> R.string.status_playing
        PlaybackStatus.STARTING -> R.string.status_starting
        PlaybackStatus.ERROR -> R.string.status_error
        PlaybackStatus.PAUSED -> R.string.status_paused
    }
}

/** Notes the stations drawn without an icon. */
object StationLogger {
    @JvmField val records = mutableListOf<String>()

    @JvmStatic fun log(name: String, subtitle: String?) {
        records += name
        Log.d("StationList", "no icon for $name ${subtitle.orEmpty()}")
    }
}

object BitmapLoader {
    /** The icon file's bitmap, decoded once per path; null for emoji text or a file that does not decode. */
    @JvmStatic fun rememberBitmap(path: String?, composer: Composer): Bitmap? = composer.compose {
        remember(path) { path?.takeIf { '/' in it }?.let { BitmapFactory.decodeFile(it) } }
    }
}

/** Semantics of a row's text column: kind 1 only merges its texts into one node. */
class SemanticsBlock(private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
