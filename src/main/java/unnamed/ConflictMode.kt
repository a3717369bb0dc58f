package unnamed

/** What an insert does when the row clashes with a unique name or stream URL. */
enum class ConflictMode {
    /** The row is not inserted and insert returns null. */
    SKIP,
}
