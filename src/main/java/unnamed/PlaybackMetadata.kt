package unnamed

import com.galnevia.data.RadioStation

/** What the session shows as playing: media id (the stream URL), title, subtitle, live flag. */
class PlaybackMetadata(
    @JvmField val mediaId: String?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val isLive: Boolean,
)

// A station seen as a media session entry.
val RadioStation.mediaId: String get() = streamUrl
val RadioStation.title: String get() = name
val RadioStation.subtitle: String? get() = description
val RadioStation.isLive: Boolean get() = true
