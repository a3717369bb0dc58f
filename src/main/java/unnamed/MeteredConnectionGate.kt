package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.mutableStateOf
import com.galnevia.data.RadioStation

/**
 * The main screen's gate: without a network a tap stops at the network error, on a metered
 * connection it waits for the answer to the metered-connection dialog, and otherwise the station
 * plays at once. [play] starts the service for a station.
 */
class MeteredConnectionGate(private val context: Context, private val play: (RadioStation) -> Unit) : PlaybackGate {
    /** The station the dialog asks about; the dialog shows while it is set. */
    val asking = mutableStateOf<RadioStation?>(null)

    override fun check(station: RadioStation): PlaybackDecision {
        if (!NetworkUtils.isNetworkAvailable(context)) return PlaybackDecision.STOP
        val capabilities = context.getSystemService(ConnectivityManager::class.java)?.let { it.getNetworkCapabilities(it.activeNetwork) }
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) != true) {
            asking.value = station
            return PlaybackDecision.DEFER
        }
        play(station)
        return PlaybackDecision.AUTO_PLAY
    }

    /** The dialog's answer: confirmed, the station plays; otherwise nothing changes. */
    fun answer(confirmed: Boolean) {
        val station = asking.value ?: return
        asking.value = null
        if (confirmed) play(station)
    }
}
