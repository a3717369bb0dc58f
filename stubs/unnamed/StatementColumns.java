// Hands on to Room's SQLiteStatementUtil.getColumnIndexOrThrow under the name the DAO lambdas use.
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class StatementColumns {
    private StatementColumns() {
    }

    public static int columnIndexOrThrow(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
