/*
 * Holds the open callbacks for schema version 12: creation does nothing here, and each open runs
 * the parent delegate's handling first, then gives the same connection to the database's
 * invalidation tracker.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.galnevia.data.AppDatabase_Impl;

/** The open delegate of schema version 12 for one database. */
public final class RadioDatabaseDelegateImpl extends RadioDatabaseDelegate {
    /**
     * Passed to the parent as both hash arguments.
     */
    public static final String IDENTITY_HASH = "4e7e12267a9649bfba4ddace09506860";
    public final AppDatabase_Impl database;

    public RadioDatabaseDelegateImpl(AppDatabase_Impl database) {
        super(12, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void onCreate(SQLiteConnection db) {
    }

    @Override
    public void onOpen(SQLiteConnection db) {
        super.onOpen(db);
        database.initInvalidationTracker(db);
    }
}
