package unnamed

/** What the session shows as playing: media id (the stream URL), title, subtitle, live flag. */
class PlaybackMetadata(
    @JvmField val mediaId: String?,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val isLive: Boolean,
)

// A station seen as a media session entry.
val SongRecord.mediaId: String get() = streamUrl
val SongRecord.title: String get() = name
val SongRecord.subtitle: String? get() = description
val SongRecord.isLive: Boolean get() = true
