// runQuery / runWrite are Room's read and write transaction, waited for; checkArgument is Preconditions' check.
package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import unnamed.multirole.QueryStatement;

public final class Flows {
    private Flows() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Room's read or write on a connection of the database, waited for. */
    public static Object runQuery(Function1 block, RoomDatabase database, boolean readOnly, boolean inTransaction)
            throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DBUtil.performSuspending(database, readOnly, inTransaction, block, continuation));
    }

    /** Room's write transaction around a suspend block, waited for. */
    public static Object runWrite(RoomDatabase database, Object block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> DBUtil.performInTransactionSuspending(database, (Function1) block, continuation));
    }

    public static Cursor query(RoomDatabase database, QueryStatement statement, boolean cancel) {
        throw new UnsupportedOperationException("WorkManager queries are not used");
    }
}
