package unnamed

import androidx.sqlite.SQLiteConnection

/** Reads of radio_tags on a connection; kind selects the query. Kind 9 counts the cached tags. */
class TagFetcher(val kind: Int) : (SQLiteConnection) -> Any {
    override fun invoke(connection: SQLiteConnection): Any = when (kind) {
        9 -> connection.prepare("SELECT COUNT(*) FROM radio_tags").use {
            it.step()
            it.getLong(0).toInt()
        }
        else -> throw IllegalArgumentException("No tag query of kind $kind")
    }
}
