/*
 * A Room open delegate for three tables: radio_stations, wake_alarms and radio_tags.
 * createAllTables builds them along with room_master_table, and dropAllTables removes only the
 * three data tables. onValidateSchema reads each live table in turn and stops at the first one
 * that differs from its hand-built expectation. The pre-migrate, post-migrate and open hooks do
 * nothing beyond a null check, and a downgrade always throws.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;

public abstract class RadioDatabaseDelegate extends RoomOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyHash;

    /**
     * The version and hashes go to RoomOpenDelegate and are also kept in public fields.
     */
    public RadioDatabaseDelegate(int version, String identityHash, String legacyHash) {
        super(version, identityHash, legacyHash);
        this.version = version;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    public void createAllTables(SQLiteConnection db) {
        // Calling getClass makes a null connection fail at once with NullPointerException; every
        // method here starts the same way.
        db.getClass();
        // IF NOT EXISTS leaves an existing table untouched on a repeat call. The two unique
        // indexes below make an insert with a duplicate name or streamUrl fail.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `radio_stations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `customIcon` TEXT, `sortOrder` INTEGER NOT NULL, `description` TEXT, `isHls` INTEGER NOT NULL, `radioBrowserUuid` TEXT, `isCurated` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_radio_stations_name` ON `radio_stations` (`name`)");
        SQLite.execSQL(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_radio_stations_streamUrl` ON `radio_stations` (`streamUrl`)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `wake_alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `stationName` TEXT, `streamUrl` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `radio_tags` (`tag` TEXT NOT NULL, `stationCount` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with the same id, so repeated creation keeps a
        // single hash row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e7e12267a9649bfba4ddace09506860')");
    }

    public void dropAllTables(SQLiteConnection db) {
        db.getClass();
        // room_master_table is not dropped here, so its hash row outlives the data tables.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `radio_stations`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `wake_alarms`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `radio_tags`");
    }

    public void onPreMigrate(SQLiteConnection db) {
        db.getClass();
    }

    public void onDowngrade(SQLiteConnection db) {
        db.getClass();
        // Any downgrade path ends in IllegalStateException instead of changing tables.
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(SQLiteConnection db) {
        db.getClass();
    }

    public void onOpen(SQLiteConnection db) {
        db.getClass();
    }

    // Compares the expected schema of each table with the one found in the database.
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection db) {
        db.getClass();
        Map columns = new LinkedHashMap();
        // TableInfo.Column takes name, type, NOT NULL flag, primary-key position, default value
        // and source. Only id has position 1; nullable columns such as customIcon pass false.
        // Every entry must match the CREATE statement, or validation fails.
        columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columns.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
        columns.put("customIcon", new TableInfo.Column("customIcon", "TEXT", false, 0, null, 1));
        columns.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        columns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columns.put("isHls", new TableInfo.Column("isHls", "INTEGER", true, 0, null, 1));
        columns.put("radioBrowserUuid", new TableInfo.Column("radioBrowserUuid", "TEXT", false, 0, null, 1));
        columns.put("isCurated", new TableInfo.Column("isCurated", "INTEGER", true, 0, null, 1));
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        // Both indexes are unique, cover one column in ascending order, and must carry exactly the
        // names used in createAllTables.
        indices.add(new TableInfo.Index("index_radio_stations_name", true, List.of("name"), List.of("ASC")));
        indices.add(new TableInfo.Index("index_radio_stations_streamUrl", true, List.of("streamUrl"), List.of("ASC")));
        TableInfo expected = new TableInfo("radio_stations", columns, foreignKeys, indices);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices. A mismatch returns false with both descriptions, and the later tables are never
        // read.
        TableInfo found = TableInfo.read(db, "radio_stations");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "radio_stations(com.galnevia.data.RadioStation).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        Map wakeColumns = new LinkedHashMap();
        wakeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        wakeColumns.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        wakeColumns.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
        wakeColumns.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
        wakeColumns.put("stationName", new TableInfo.Column("stationName", "TEXT", false, 0, null, 1));
        wakeColumns.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", false, 0, null, 1));
        LinkedHashSet wakeForeignKeys = new LinkedHashSet();
        LinkedHashSet wakeIndices = new LinkedHashSet();
        // wake_alarms expects no indices or foreign keys; stationName and streamUrl are nullable.
        TableInfo expectedWake = new TableInfo("wake_alarms", wakeColumns, wakeForeignKeys, wakeIndices);
        TableInfo foundWake = TableInfo.read(db, "wake_alarms");
        if (!expectedWake.equals(foundWake)) {
            return new RoomOpenDelegate.ValidationResult(false, "wake_alarms(com.galnevia.data.WakeAlarm).\n Expected:\n" + expectedWake + "\n Found:\n" + foundWake);
        }
        Map tagColumns = new LinkedHashMap();
        // tag is a NOT NULL TEXT primary key at position 1.
        tagColumns.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
        tagColumns.put("stationCount", new TableInfo.Column("stationCount", "INTEGER", true, 0, null, 1));
        LinkedHashSet tagForeignKeys = new LinkedHashSet();
        LinkedHashSet tagIndices = new LinkedHashSet();
        TableInfo expectedTag = new TableInfo("radio_tags", tagColumns, tagForeignKeys, tagIndices);
        TableInfo foundTag = TableInfo.read(db, "radio_tags");
        if (!expectedTag.equals(foundTag)) {
            return new RoomOpenDelegate.ValidationResult(false, "radio_tags(com.galnevia.data.RadioTag).\n Expected:\n" + expectedTag + "\n Found:\n" + foundTag);
        }
        // Reached only when all three tables match, with no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
