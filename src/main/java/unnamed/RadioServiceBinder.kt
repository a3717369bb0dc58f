package unnamed

import android.os.Binder
import com.galnevia.ui.RadioPlaybackService

/** What the playback service hands the app's own screens that bind to it. */
class RadioServiceBinder(@JvmField val service: RadioPlaybackService) : Binder()
