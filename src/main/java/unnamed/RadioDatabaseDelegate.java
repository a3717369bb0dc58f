package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Holds the schema version and hashes. Creates, drops and validates the three tables
 * radio_stations, wake_alarms and radio_tags.
 */
public abstract class RadioDatabaseDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyHash;

    public RadioDatabaseDelegate(int version, String identityHash, String legacyHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    /**
     * Every statement uses IF NOT EXISTS, so running this on a database that already has these
     * tables leaves them untouched.
     */
    public void onCreate(rh3 db) {
        db.getClass();
        qh3.g(db, "CREATE TABLE IF NOT EXISTS `radio_stations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `customIcon` TEXT, `sortOrder` INTEGER NOT NULL, `description` TEXT, `isHls` INTEGER NOT NULL, `radioBrowserUuid` TEXT, `isCurated` INTEGER NOT NULL)");
        // name and streamUrl each carry a unique index, so two stations may not share either
        // value. validateMigration expects both indexes.
        qh3.g(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_radio_stations_name` ON `radio_stations` (`name`)");
        qh3.g(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_radio_stations_streamUrl` ON `radio_stations` (`streamUrl`)");
        qh3.g(db, "CREATE TABLE IF NOT EXISTS `wake_alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enabled` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `stationName` TEXT, `streamUrl` TEXT)");
        qh3.g(db, "CREATE TABLE IF NOT EXISTS `radio_tags` (`tag` TEXT NOT NULL, `stationCount` INTEGER NOT NULL, PRIMARY KEY(`tag`))");
        // The master table keeps the identity hash under one fixed row id. INSERT OR REPLACE keeps
        // exactly one row there.
        qh3.g(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        qh3.g(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4e7e12267a9649bfba4ddace09506860')");
    }

    /**
     * Drops only the three app tables. The master table stays.
     */
    public void dropAllTables(rh3 db) {
        db.getClass();
        qh3.g(db, "DROP TABLE IF EXISTS `radio_stations`");
        qh3.g(db, "DROP TABLE IF EXISTS `wake_alarms`");
        qh3.g(db, "DROP TABLE IF EXISTS `radio_tags`");
    }

    public void onPreMigrate(rh3 db) {
        db.getClass();
    }

    public void onDowngrade(rh3 db) {
        db.getClass();
        throw new IllegalStateException("NOP delegate should never be called");
    }

    public void onPostMigrate(rh3 db) {
        db.getClass();
    }

    public void onOpen(rh3 db) {
        db.getClass();
        on.C(db);
    }

    // Compares the expected schema of each table with the one found in the database.
    public ig3 validateMigration(rh3 db) {
        // Tables are checked in order, and the first mismatch is returned. Later tables go
        // unchecked once one fails.
        db.getClass();
        Map columns = new LinkedHashMap();
        // These specs must match the CREATE TABLE statements in onCreate, or validation fails.
        // Only id has primary-key position 1.
        columns.put("id", new x54(1, 1, "id", "INTEGER", null, true));
        columns.put("name", new x54(0, 1, "name", "TEXT", null, true));
        columns.put("streamUrl", new x54(0, 1, "streamUrl", "TEXT", null, true));
        columns.put("customIcon", new x54(0, 1, "customIcon", "TEXT", null, false));
        columns.put("sortOrder", new x54(0, 1, "sortOrder", "INTEGER", null, true));
        columns.put("description", new x54(0, 1, "description", "TEXT", null, false));
        columns.put("isHls", new x54(0, 1, "isHls", "INTEGER", null, true));
        columns.put("radioBrowserUuid", new x54(0, 1, "radioBrowserUuid", "TEXT", null, false));
        columns.put("isCurated", new x54(0, 1, "isCurated", "INTEGER", null, true));
        LinkedHashSet foreignKeys = new LinkedHashSet();
        LinkedHashSet indices = new LinkedHashSet();
        indices.add(new z54("index_radio_stations_name", true, on.R("name"), on.R("ASC")));
        indices.add(new z54("index_radio_stations_streamUrl", true, on.R("streamUrl"), on.R("ASC")));
        a64 expected = new a64("radio_stations", columns, foreignKeys, indices);
        a64 found = ah3.l(db, "radio_stations");
        // A mismatch returns both descriptions with the valid flag false.
        if (!expected.equals(found)) {
            return new ig3("radio_stations(com.galnevia.data.RadioStation).\n Expected:\n" + expected + "\n Found:\n" + found, false);
        }
        Map wakeColumns = new LinkedHashMap();
        wakeColumns.put("id", new x54(1, 1, "id", "INTEGER", null, true));
        wakeColumns.put("enabled", new x54(0, 1, "enabled", "INTEGER", null, true));
        wakeColumns.put("hour", new x54(0, 1, "hour", "INTEGER", null, true));
        wakeColumns.put("minute", new x54(0, 1, "minute", "INTEGER", null, true));
        wakeColumns.put("stationName", new x54(0, 1, "stationName", "TEXT", null, false));
        wakeColumns.put("streamUrl", new x54(0, 1, "streamUrl", "TEXT", null, false));
        LinkedHashSet wakeForeignKeys = new LinkedHashSet();
        LinkedHashSet wakeIndices = new LinkedHashSet();
        a64 expectedWake = new a64("wake_alarms", wakeColumns, wakeForeignKeys, wakeIndices);
        a64 foundWake = ah3.l(db, "wake_alarms");
        if (!expectedWake.equals(foundWake)) {
            return new ig3("wake_alarms(com.galnevia.data.WakeAlarm).\n Expected:\n" + expectedWake + "\n Found:\n" + foundWake, false);
        }
        Map tagColumns = new LinkedHashMap();
        tagColumns.put("tag", new x54(1, 1, "tag", "TEXT", null, true));
        tagColumns.put("stationCount", new x54(0, 1, "stationCount", "INTEGER", null, true));
        LinkedHashSet tagForeignKeys = new LinkedHashSet();
        LinkedHashSet tagIndices = new LinkedHashSet();
        a64 expectedTag = new a64("radio_tags", tagColumns, tagForeignKeys, tagIndices);
        a64 foundTag = ah3.l(db, "radio_tags");
        if (!expectedTag.equals(foundTag)) {
            return new ig3("radio_tags(com.galnevia.data.RadioTag).\n Expected:\n" + expectedTag + "\n Found:\n" + foundTag, false);
        }
        // Reached only when all three tables match.
        return new ig3(null, true);
    }
}
