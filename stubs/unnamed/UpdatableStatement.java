// Stand-in for androidx.sqlite's SupportSQLiteStatement as far as its callers use it.
package unnamed;

public interface UpdatableStatement {
    int executeUpdate();
}
