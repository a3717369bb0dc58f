/*
 * Reads and writes radio_stations through Room's performSuspending, which hands each block a
 * connection. Reads ask for a read-only connection outside a transaction, and writes run inside
 * one. Rows become RadioStation objects in readStations. insert and update share bindStation, so
 * parameters 1 to 8 mean the same columns in both. The connection-taking update lets a caller that
 * already holds a write transaction, such as IoSink, write on it directly.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.galnevia.data.RadioStation

/** Room DAO of radio_stations. The single-row statements are DatabaseOperation kinds 3 and 4. */
class StationDao(@JvmField val database: RoomDatabase) {

    suspend fun getAll(): List<RadioStation> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM radio_stations ORDER BY sortOrder, id").use { readStations(it) }
    }

    suspend fun getById(id: Long): RadioStation? =
        performSuspending(database, true, false, DatabaseOperation(id, 4)) as RadioStation?

    suspend fun getByStreamUrl(streamUrl: String): RadioStation? = performSuspending(database, true, false, StationLookup(streamUrl, 0L, 0))

    suspend fun deleteById(id: Long) {
        performSuspending(database, false, true, DatabaseOperation(id, 3))
    }

    /** Returns the new row id; with SKIP, null when the name or stream URL is taken. */
    suspend fun insert(station: RadioStation, mode: ConflictMode? = null): Long? = performSuspending(database, false, true) { connection ->
        val verb = if (mode == ConflictMode.SKIP) "INSERT OR IGNORE" else "INSERT"
        // With SKIP a conflicting row is left out without an error. A plain INSERT makes SQLite
        // fail the statement on a conflict.
        connection.prepare("$verb INTO radio_stations (name, streamUrl, customIcon, sortOrder, description, isHls, radioBrowserUuid, isCurated) VALUES (?, ?, ?, ?, ?, ?, ?, ?)").use {
            bindStation(it, station)
            it.step()
        }
        // changes() and last_insert_rowid() report this connection's last statement, so they must
        // run here. For example, a skipped duplicate gives changes() 0, so the result is null; a
        // stored row gives 1 and its new id.
        connection.prepare("SELECT changes(), last_insert_rowid()").use {
            it.step()
            if (it.getLong(0) == 0L) null else it.getLong(1)
        }
    }

    suspend fun update(station: RadioStation) {
        performSuspending(database, false, true) { connection -> update(connection, station) }
    }

    /** The update on a connection the caller already holds (a write transaction). */
    fun update(connection: SQLiteConnection, station: RadioStation) {
        connection.prepare("UPDATE radio_stations SET name = ?, streamUrl = ?, customIcon = ?, sortOrder = ?, description = ?, isHls = ?, radioBrowserUuid = ?, isCurated = ? WHERE id = ?").use {
            bindStation(it, station)
            // bindStation fills 1 to 8, which leaves 9 for the WHERE id. An id that no row has
            // updates nothing, without an error.
            it.bindLong(9, station.id)
            it.step()
        }
    }

    /** Each station's sortOrder becomes its index in ids. */
    suspend fun saveOrder(ids: List<Long>) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE radio_stations SET sortOrder = ? WHERE id = ?").use {
                // One prepared statement serves every id, and reset lets it be rebound after each
                // step. For ids [7, 3], station 7 gets sortOrder 0 and station 3 gets 1; stations
                // not in ids keep their order.
                ids.forEachIndexed { index, id ->
                    it.bindLong(1, index.toLong())
                    it.bindLong(2, id)
                    it.step()
                    it.reset()
                }
            }
        }
    }

    suspend fun existsByName(name: String, excludeId: Long): Boolean = exists("name", name, excludeId)

    suspend fun existsByUrl(streamUrl: String, excludeId: Long): Boolean = exists("streamUrl", streamUrl, excludeId)

    /**
     * column is spliced into the SQL text, and only the two callers above pass it, as name or
     * streamUrl. The id != excludeId test keeps an edited station from counting against itself.
     */
    private suspend fun exists(column: String, value: String, excludeId: Long): Boolean = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT EXISTS(SELECT 1 FROM radio_stations WHERE $column = ? AND id != ?)").use {
            it.bindText(1, value)
            it.bindLong(2, excludeId)
            it.step() && it.getLong(0) != 0L
        }
    }

    /**
     * The indices follow the column list of both INSERT and UPDATE. Booleans are stored as 1 and
     * 0, and null strings as SQL NULL.
     */
    private fun bindStation(statement: SQLiteStatement, station: RadioStation) {
        statement.bindText(1, station.name)
        statement.bindText(2, station.streamUrl)
        bindTextOrNull(statement, 3, station.customIcon)
        statement.bindLong(4, station.sortOrder.toLong())
        bindTextOrNull(statement, 5, station.description)
        statement.bindLong(6, if (station.isHls) 1L else 0L)
        bindTextOrNull(statement, 7, station.radioBrowserUuid)
        statement.bindLong(8, if (station.isCurated) 1L else 0L)
    }
}

/** The station playing from the stream URL key, or null (the service's start command and resumption look it up). */
class StationLookup(private val key: String, id: Long, kind: Byte) : (SQLiteConnection) -> RadioStation? {
    override fun invoke(connection: SQLiteConnection): RadioStation? = connection.prepare("SELECT * FROM radio_stations WHERE streamUrl = ?").use {
        it.bindText(1, key)
        readStations(it).firstOrNull()
    }
}

/**
 * Columns are found by name, so any SELECT * column order works. A NULL name or streamUrl throws
 * at !!, and sortOrder is narrowed to Int.
 */
internal fun readStations(statement: SQLiteStatement): List<RadioStation> {
    val columns = statement.getColumnNames()
    val stations = ArrayList<RadioStation>()
    while (statement.step()) {
        fun text(name: String): String? = columns.indexOf(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long = statement.getLong(columns.indexOf(name))
        stations.add(RadioStation(long("id"), text("name")!!, text("streamUrl")!!, text("customIcon"), long("sortOrder").toInt(),
            text("description"), long("isHls") != 0L, text("radioBrowserUuid"), long("isCurated") != 0L))
    }
    return stations
}

internal fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindText(index, value)
}
