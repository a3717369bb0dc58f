/*
 * Maps a kind byte to a new DAO built over the stored database, each time it is invoked.
 */
package unnamed;

import com.galnevia.data.AppDatabase_Impl;

import kotlin.jvm.functions.Function0;

/** Builds one of the database's DAOs on first use: kind 0 stations, 1 alarms, 2 tags. */
public final class DaoFactory implements Function0<Object> {
    public final AppDatabase_Impl database;
    public final byte kind;

    public DaoFactory(AppDatabase_Impl database, byte kind) {
        this.database = database;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new StationDao(database);
            case 1:
                return new AlarmDao(database);
            // Any kind other than 0 or 1, negative values included, yields a TagDao.
            default:
                return new TagDao(database);
        }
    }
}
