package unnamed

import android.content.Context

/** The main screen's side of playback: the context that the playback service is started from. */
class SongPlayer(@JvmField val context: Context)
