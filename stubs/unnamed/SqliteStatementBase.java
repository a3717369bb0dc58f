// Stand-in for androidx.sqlite's FrameworkSQLiteProgram (binds arguments of a framework statement), used by WorkManager branches.
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SqliteStatementBase {
    private final SQLiteProgram program;

    public SqliteStatementBase(SQLiteProgram program) {
        this.program = program;
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }

    public void bindString(String value, int index) {
        program.bindString(index, value);
    }
}
