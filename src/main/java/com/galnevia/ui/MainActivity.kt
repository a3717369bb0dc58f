/*
 * Main screen activity: it asks for notification permission on Android 13+, builds the station
 * repository, player and view-model holder, and hands them to the Compose content. startPlayback
 * takes one of two paths. Without a gate it checks the network and starts the foreground stream
 * service. With a gate it follows the gate's decision, and only STOP falls through to the
 * network-error toast. Two activity-result launchers differ only in the index given to their
 * callback. onResume resumes playbackState whenever it has been set.
 */
package com.galnevia.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import com.galnevia.R
import com.galnevia.data.AppDatabase
import com.galnevia.data.RadioStation
import unnamed.ChannelHolder
import unnamed.ChannelHolderInitializer
import unnamed.MainActivityResultCallback
import unnamed.NetworkUtils
import unnamed.PlaybackDecision
import unnamed.PlaybackGate
import unnamed.StationPlayer
import unnamed.StationRepository
import unnamed.ViewModelHolder

class MainActivity : ComponentActivity() {

    var playbackState: ChannelHolder? = null

    /**
     * Launchers are registered as property initializers because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 0))

    val secondaryResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainActivityResultCallback(this, 1))

    /**
     * The grant result is ignored, so a denial does not block startup.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    suspend fun startPlayback(
        station: RadioStation,
        holder: ChannelHolder,
        gate: PlaybackGate?,
    ) {
        // Without a gate the stream service is started directly.
        if (gate == null) {
            // The network check comes before any state change, so the selected station stays
            // unchanged when offline.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show()
                return
            }
            // Destructuring depends on RadioStation's component order: id, name, url.
            val (id, name, url) = station
            // The selection is recorded before the service is started.
            holder.selectedStationId.value = id
            startForegroundService(
                Intent(this, RadioPlaybackService::class.java)
                    .putExtra("station_name", name)
                    .putExtra("stream_url", url),
            )
            return
        }

        when (gate.check(station)) {
            // AUTO_PLAY records the selection but starts no service here, and DEFER leaves the
            // selection untouched.
            PlaybackDecision.AUTO_PLAY -> { holder.selectedStationId.value = station.id; return }
            PlaybackDecision.DEFER -> return
            PlaybackDecision.STOP -> {}
        }

        // Only STOP reaches this line, and it shows the same toast as the offline path.
        Toast.makeText(this, getString(R.string.error_network), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        enableEdgeToEdge()

        // Android 13+ (API 33) gates notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // These objects are rebuilt on every onCreate, including recreation after a configuration
        // change.
        val repo = StationRepository(AppDatabase.getInstance(this).stationDao())
        val player = StationPlayer(this)
        val vm = ViewModelHolder(ChannelHolderInitializer(repo, player))
        setContent {
            GalneViaTheme {
                MainActivityContent(vm, this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is resumed until playbackState has been assigned.
        playbackState?.resume()
    }
}
