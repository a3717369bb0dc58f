/*
 * Abstract database that exposes station, tag and alarm DAOs and reaches its shared instance
 * through the static DatabaseProvider. The MigrationStep constants cover every single-version step
 * from schema 2 to 12, ten in all, and INSTANCE is volatile so a value written by one thread is
 * seen by others.
 */
package com.galnevia.data;

import android.content.Context;

import unnamed.AlarmDao;
import unnamed.DatabaseBase;
import unnamed.DatabaseProvider;
import unnamed.MigrationStep;
import unnamed.StationDao;
import unnamed.TagDao;

public abstract class AppDatabase extends DatabaseBase {
    public static volatile AppDatabase INSTANCE;
    public static final DatabaseProvider provider = new DatabaseProvider((byte) 5);
    public static final MigrationStep MIGRATION_2_3 = new MigrationStep(2, 3, (byte) 2);
    public static final MigrationStep MIGRATION_3_4 = new MigrationStep(3, 4, (byte) 3);
    public static final MigrationStep MIGRATION_4_5 = new MigrationStep(4, 5, (byte) 4);
    public static final MigrationStep MIGRATION_5_6 = new MigrationStep(5, 6, (byte) 5);
    public static final MigrationStep MIGRATION_6_7 = new MigrationStep(6, 7, (byte) 6);
    public static final MigrationStep MIGRATION_7_8 = new MigrationStep(7, 8, (byte) 7);
    public static final MigrationStep MIGRATION_8_9 = new MigrationStep(8, 9, (byte) 8);
    public static final MigrationStep MIGRATION_9_10 = new MigrationStep(9, 10, (byte) 9);
    public static final MigrationStep MIGRATION_10_11 = new MigrationStep(10, 11, (byte) 0);
    public static final MigrationStep MIGRATION_11_12 = new MigrationStep(11, 12, (byte) 1);

    public static AppDatabase getInstance(Context context) {
        // The activities call AppDatabase.provider.getInstance directly, which goes to the same
        // provider as this method.
        return provider.getInstance(context);
    }

    public abstract StationDao stationDao();

    public abstract TagDao tagDao();

    public abstract AlarmDao alarmDao();
}
