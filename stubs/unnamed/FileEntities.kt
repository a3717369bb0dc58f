// Hands on to Room's withTransaction under the name the app's writes use.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction

object FileEntities {
    /** Runs block, in a transaction when inTransaction is set. */
    suspend fun <R> runWrite(database: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: suspend () -> R): R =
        if (inTransaction) database.withTransaction { block() } else block()

    /** Runs block in a write transaction. */
    suspend fun <R> collectLoop(database: RoomDatabase, block: suspend () -> R): R = runWrite(database, false, true, block)
}
