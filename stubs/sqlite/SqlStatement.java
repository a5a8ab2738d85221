// Plain stand-in for androidx.sqlite FrameworkSQLiteStatement, used only by the leftover copy in app/database/CachedStatement.
package sqlite;

import android.database.sqlite.SQLiteStatement;

public class SqlStatement {
    /**
     * Ignores the statement, which the androidx class keeps and delegates to.
     */
    public SqlStatement(SQLiteStatement statement) {
    }
}
