// Plain stand-in for androidx.sqlite FrameworkSQLiteDatabase, used only by the leftover copy in app/database/CachedStatement.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class SqlDatabase {
    public SQLiteDatabase database;
}
