/*
 * Reads and writes the wake_alarms table through a RoomDatabase with hand-written SQL. Reads run
 * through performSuspending marked read-only, and writes run in a transaction. getAll, insert and
 * update prepare their statements inline, while getById and deleteById pass their work to
 * DatabaseOperation objects. bindAlarm holds the column order that INSERT and UPDATE share.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.galnevia.data.WakeAlarm

/** Room DAO of wake_alarms. The single-row statements are DatabaseOperation kind 5 and its default kind. */
class AlarmDao(@JvmField val database: RoomDatabase) {

    suspend fun getAll(): List<WakeAlarm> = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT * FROM wake_alarms ORDER BY hour, minute, id").use {
            val alarms = ArrayList<WakeAlarm>()
            while (it.step()) {
                // Columns are read by position: 0 id, 1 enabled, 2 hour, 3 minute, 4 stationName,
                // 5 streamUrl. Any nonzero enabled reads as true, and null text columns stay null.
                alarms.add(WakeAlarm(it.getLong(0), it.getLong(1) != 0L, it.getLong(2).toInt(), it.getLong(3).toInt(),
                    if (it.isNull(4)) null else it.getText(4), if (it.isNull(5)) null else it.getText(5)))
            }
            alarms
        }
    }

    suspend fun getById(id: Long): WakeAlarm? =
        performSuspending(database, true, false, DatabaseOperation(id, 5)) as WakeAlarm?

    suspend fun deleteById(id: Long) {
        performSuspending(database, false, true, DatabaseOperation(id, 6))
    }

    /** Returns the new row id. */
    suspend fun insert(alarm: WakeAlarm): Long = performSuspending(database, false, true) { connection ->
        connection.prepare("INSERT INTO wake_alarms (enabled, hour, minute, stationName, streamUrl) VALUES (?, ?, ?, ?, ?)").use {
            bindAlarm(it, alarm)
            it.step()
        }
        // This runs on the same connection and in the same transaction as the insert, so
        // last_insert_rowid gives the id of the row just written, which the block returns.
        connection.prepare("SELECT last_insert_rowid()").use {
            it.step()
            it.getLong(0)
        }
    }

    suspend fun update(alarm: WakeAlarm) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("UPDATE wake_alarms SET enabled = ?, hour = ?, minute = ?, stationName = ?, streamUrl = ? WHERE id = ?").use {
                bindAlarm(it, alarm)
                // bindAlarm fills the five SET values at indexes 1 to 5, so the WHERE id is bound
                // at 6.
                it.bindLong(6, alarm.id)
                it.step()
            }
        }
    }

    private fun bindAlarm(statement: SQLiteStatement, alarm: WakeAlarm) {
        statement.bindLong(1, if (alarm.enabled) 1L else 0L)
        statement.bindLong(2, alarm.hour.toLong())
        statement.bindLong(3, alarm.minute.toLong())
        bindTextOrNull(statement, 4, alarm.stationName)
        bindTextOrNull(statement, 5, alarm.streamUrl)
    }
}
