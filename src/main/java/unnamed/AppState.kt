package unnamed

import androidx.room.RoomDatabase

/** The database a DAO works on. */
class AppState(@JvmField val database: RoomDatabase)
