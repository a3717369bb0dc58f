/*
 * Opens the Room database at most once with double-checked locking and keeps it in
 * AppDatabase.INSTANCE, so later calls return that same object.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.galnevia.data.AppDatabase;

/** The companion of AppDatabase: one database for the process, opened on first use. */
public final class DatabaseProvider {
    public static final String DATABASE_NAME = "galnevia.db";
    public final byte kind;

    public DatabaseProvider(byte kind) {
        this.kind = kind;
    }

    public AppDatabase getInstance(Context context) {
        AppDatabase database = AppDatabase.INSTANCE;
        if (database == null) {
            synchronized (this) {
                // The second read inside the lock stops a caller that waited on it from building
                // another database.
                database = AppDatabase.INSTANCE;
                if (database == null) {
                    // Using the application context keeps the database from holding on to the
                    // caller. The listed migrations give Room a path from each version from 2
                    // through 11 up to 12.
                    database = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME)
                            .addMigrations(AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4, AppDatabase.MIGRATION_4_5,
                                    AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8,
                                    AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_10_11,
                                    AppDatabase.MIGRATION_11_12)
                            .build();
                    AppDatabase.INSTANCE = database;
                }
            }
        }
        return database;
    }
}
