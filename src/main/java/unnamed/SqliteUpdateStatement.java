/*
 * Wraps an SQLiteStatement for UPDATE or DELETE execution.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteUpdateStatement extends SqliteStatementBase implements UpdatableStatement {
    public final SQLiteStatement statement;
    public SqliteUpdateStatement(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    /**
     * Returns the affected row count that executeUpdateDelete reports.
     */
    public final int executeUpdate() {
        return this.statement.executeUpdateDelete();
    }
}
