package unnamed

/** A tag of the online directory and how many stations carry it. */
data class DirectoryTag(val name: String, val count: Int)
