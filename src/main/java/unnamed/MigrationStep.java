package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

/**
 * One step of the schema's history, start to end; kinds 2-9 are 2->3 ... 9->10, 0 is 10->11 and 1 is
 * 11->12. The schemas before version 12 are not known here, so a step changes no table: it only lets
 * Room move a database of the start version on, and Room's schema check then decides.
 */
public final class MigrationStep extends Migration {
    public final byte kind;

    public MigrationStep(int startVersion, int endVersion, byte kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SQLiteConnection connection) {
    }
}
