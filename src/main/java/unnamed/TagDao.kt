/*
 * Keeps the cached directory tags in radio_tags. count sizes the cache, replaceAll swaps all of
 * its rows, and search lists tags by prefix, the most used first.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.galnevia.data.RadioTag

/** Room DAO of radio_tags, the cache of the directory's tags. */
class TagDao(@JvmField val database: RoomDatabase) {

    @JvmField
    val state = AppState(database)

    suspend fun count(): Int = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT COUNT(*) FROM radio_tags").use {
            // COUNT(*) always yields exactly one row, so a single step suffices; an empty table
            // gives 0.
            it.step()
            it.getLong(0).toInt()
        }
    }

    /** The cache becomes exactly these tags, in one transaction. */
    suspend fun replaceAll(tags: List<RadioTag>) {
        // The delete and all the inserts share one write transaction. An empty list leaves the
        // cache empty.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM radio_tags").use { it.step() }
            connection.prepare("INSERT OR REPLACE INTO radio_tags (tag, stationCount) VALUES (?, ?)").use {
                for (tag in tags) {
                    it.bindText(1, tag.tag)
                    it.bindLong(2, tag.stationCount.toLong())
                    it.step()
                    it.reset()
                }
            }
        }
    }

    /** Tags starting with prefix, the most used first. */
    suspend fun search(prefix: String): List<RadioTag> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT tag, stationCount FROM radio_tags WHERE tag LIKE ? || '%' ORDER BY stationCount DESC, tag").use {
            // LIKE makes SQLite compare ASCII letters without regard to case, and a % or _ in
            // prefix acts as a wildcard. An empty prefix lists every tag.
            it.bindText(1, prefix)
            val tags = ArrayList<RadioTag>()
            while (it.step()) tags.add(RadioTag(it.getText(0), it.getLong(1).toInt()))
            tags
        }
    }
}
