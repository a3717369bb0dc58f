package unnamed

/** The directory's tags and their local cache (radio_tags). */
class TagRepository {
    lateinit var cache: TagDao

    @JvmField
    val directory = MultiRoleHolder(2.toByte())
}
