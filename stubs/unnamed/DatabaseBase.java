// Binds the name DatabaseBase to Room's RoomDatabase: the generated database overrides Room's hooks under
// the names below, and each Room hook hands on to its counterpart.
package unnamed;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public abstract class DatabaseBase extends RoomDatabase {
    public abstract List createMigrations(LinkedHashMap specs);

    public abstract InvalidationTracker createTableTracker();

    public abstract RadioDatabaseDelegate createOpenDelegate();

    public abstract Set getAutoMigrationSpecClasses();

    public abstract LinkedHashMap getTypeConverterClasses();

    @Override
    public List createAutoMigrations(Map autoMigrationSpecs) {
        return createMigrations(new LinkedHashMap<>(autoMigrationSpecs));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return createTableTracker();
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return getAutoMigrationSpecClasses();
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        return getTypeConverterClasses();
    }

    @Override
    public void clearAllTables() {
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    /** Room's onOpen step for the generated open delegate, which cannot reach the protected method. */
    public void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
