package unnamed

/** A station of the online directory, as one search result row shows it. */
class DiscoverItem(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val url: String,
    @JvmField val country: String,
    @JvmField val tags: String,
    @JvmField val bitrate: Int,
    @JvmField val hls: Boolean,
    @JvmField val label: String,
    @JvmField val codec: String,
    @JvmField val count: Int,
    @JvmField val link: String,
    @JvmField val explicitValue: String,
    @JvmField val distance: Double?,
    @JvmField val hasSslIssue: Boolean,
) {
    /** The homepage, under the name the icon lookup reads. */
    @JvmField val source: String = link
}
