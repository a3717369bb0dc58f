/*
 * Single function object that runs one of several operations, chosen by kind, each using the
 * stored long value. The operations are a draw step, resuming a pending frame continuation,
 * setting cursor handle info, and deletes and lookups by id on the radio_stations and wake_alarms
 * tables. The SQL cases prepare a statement, bind value as the only parameter and close the
 * statement in a finally block. Any throwable from a case, checked or not, is rethrown unchanged
 * through sneakyThrow, so invoke declares no throws clause.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.galnevia.data.RadioStation;
import com.galnevia.data.WakeAlarm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind mapping: 0 draw, 1 frame resume, 2 handle info, 3 delete station, 4 load station, 5 load
 * alarm, and any other value deletes an alarm.
 */
public final class DatabaseOperation implements Function1<Object, Object> {
    // Selects which operation is run with the value
    public final byte kind;
    /**
     * Used as the row id in the SQL cases and as the handle position in case 2. Case 1 boxes it
     * for the frame callback, and case 0 passes it to LongLambda.
     */
    public final long value;

    public DatabaseOperation(long value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            byte kind = this.kind;
            String text = null;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            long value = this.value;
            switch (kind) {
                case 0:
                    {
                        CacheScope scope = (CacheScope) arg;
                        // Half of the width packed in the upper 32 bits of the size
                        float halfWidth = Float.intBitsToFloat((int) (scope.params.getSize() >> 32)) / 2.0F;
                        OutlineData outline = DrawHelpers.buildOutline(scope, halfWidth);
                        LongLambda lambda = new LongLambda(5, value);
                        return scope.onDraw(new DrawBlock(halfWidth, outline, lambda));
                    }
                case 1:
                    {
                        // Resumes a waiting continuation with the callback's result or failure
                        PendingFrame frame = (PendingFrame) arg;
                        Function1 onFrame = frame.onFrame;
                        // If either the callback or the continuation is missing, nothing is
                        // resumed, and the case still returns Unit.
                        if (onFrame != null) {
                            ResumableContinuation continuation = frame.continuation;
                            if (continuation != null) {
                                Object outcome;
                                try {
                                    // A throw from the callback is wrapped in FailureResult, so
                                    // the continuation resumes with a failure instead of the
                                    // throwable escaping invoke.
                                    outcome = onFrame.invoke(value);
                                } catch (Throwable e) {
                                    outcome = new FailureResult(e);
                                }
                                continuation.resumeWith(outcome);
                            }
                        }
                        return unit;
                    }
                case 2:
                    {
                        PropertyReceiver receiver = (PropertyReceiver) arg;
                        PropertyKey key = HandleProperties.HANDLE_INFO;
                        HandleAnchor anchor = HandleAnchor.Middle;
                        HandleKind handleKind = HandleKind.Cursor;
                        long position = this.value;
                        // Stores a cursor handle anchored in the middle at the given position
                        // under HANDLE_INFO, replacing any earlier value for that key.
                        receiver.set(key, new HandleInfo(handleKind, position, anchor, true));
                        return unit;
                    }
                case 3:
                    {
                        SQLiteConnection connection = (SQLiteConnection) arg;
                        // step executes the delete; an id that matches no row deletes nothing and
                        // still returns Unit.
                        SQLiteStatement statement = connection.prepare("DELETE FROM radio_stations WHERE id = ?");
                        try {
                            statement.bindLong(1, value);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
                case 4:
                    {
                        SQLiteConnection connection = (SQLiteConnection) arg;
                        SQLiteStatement statement = connection.prepare("SELECT * FROM radio_stations WHERE id = ?");
                        try {
                            statement.bindLong(1, value);
                            // Indexes are resolved by column name before stepping, and any missing
                            // column throws. The result set must therefore contain all nine named
                            // columns.
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                            int streamUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamUrl");
                            int customIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "customIcon");
                            int sortOrderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sortOrder");
                            int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                            int isHlsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isHls");
                            int uuidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "radioBrowserUuid");
                            int isCuratedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isCurated");
                            // Only the first row is read. When no row matches, result stays null
                            // and null is returned.
                            if (statement.step()) {
                                long id = statement.getLong(idIndex);
                                String name = statement.getText(nameIndex);
                                String streamUrl = statement.getText(streamUrlIndex);
                                // customIcon and description are read only when not SQL NULL, and
                                // otherwise stay null.
                                String customIcon = statement.isNull(customIconIndex) ? null : statement.getText(customIconIndex);
                                int sortOrder = (int) statement.getLong(sortOrderIndex);
                                String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                                // Booleans are stored as integers: 1 gives true, 0 gives false,
                                // and any other nonzero value also gives true.
                                boolean isHls = (int) statement.getLong(isHlsIndex) != 0;
                                // text stays null when radioBrowserUuid is SQL NULL, so the
                                // station is built with a null uuid.
                                if (!statement.isNull(uuidIndex)) {
                                    text = statement.getText(uuidIndex);
                                    result = text;
                                }
                                boolean isCurated = (int) statement.getLong(isCuratedIndex) != 0;
                                // This replaces the earlier assignment of the uuid text, so a
                                // found row always yields a RadioStation.
                                result = new RadioStation(id, name, streamUrl, customIcon, sortOrder, description, isHls, text, isCurated);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                case 5:
                    {
                        SQLiteConnection connection = (SQLiteConnection) arg;
                        SQLiteStatement statement = connection.prepare("SELECT * FROM wake_alarms WHERE id = ?");
                        try {
                            statement.bindLong(1, value);
                            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                            // Same lookup pattern as the station case: columns are resolved first,
                            // and a missing row returns null.
                            int enabledIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "enabled");
                            int hourIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                            int minuteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                            int stationNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stationName");
                            int streamUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "streamUrl");
                            if (statement.step()) {
                                long id = statement.getLong(idIndex);
                                boolean enabled = (int) statement.getLong(enabledIndex) != 0;
                                // hour and minute are narrowed from long to int without range
                                // checks.
                                int hour = (int) statement.getLong(hourIndex);
                                int minute = (int) statement.getLong(minuteIndex);
                                String stationName = statement.isNull(stationNameIndex) ? null : statement.getText(stationNameIndex);
                                // streamUrl is nullable here; text stays null when the column is
                                // SQL NULL and is passed to the WakeAlarm as is.
                                if (!statement.isNull(streamUrlIndex)) {
                                    text = statement.getText(streamUrlIndex);
                                    result = text;
                                }
                                result = new WakeAlarm(id, enabled, hour, minute, stationName, text);
                            }
                        } finally {
                            statement.close();
                        }
                        return result;
                    }
                // Catches every kind outside 0 to 5 and deletes the wake alarm row with the given
                // id.
                default:
                    {
                        SQLiteConnection connection = (SQLiteConnection) arg;
                        SQLiteStatement statement = connection.prepare("DELETE FROM wake_alarms WHERE id = ?");
                        try {
                            statement.bindLong(1, value);
                            statement.step();
                        } finally {
                            statement.close();
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // The original throwable leaves invoke unwrapped, so callers see, for example, the
            // same SQLite exception that was thrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast is unchecked and does
        // nothing at run time. The declared return type exists only so that callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
