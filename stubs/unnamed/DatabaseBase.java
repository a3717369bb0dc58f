// Binds the name DatabaseBase to Room's RoomDatabase: clearing the tables, and the onOpen step that the
// generated open delegate, another class, cannot reach.
package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

public abstract class DatabaseBase extends RoomDatabase {
    @Override
    public void clearAllTables() {
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    /** Room's onOpen step for the generated open delegate, which cannot reach the protected method. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
