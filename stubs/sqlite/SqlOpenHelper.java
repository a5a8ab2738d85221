// Plain stand-in for androidx.sqlite SupportSQLiteOpenHelper (the type of RoomDatabase's helper), used only by the leftover copy in app/database/CachedStatement.
package sqlite;

public interface SqlOpenHelper {
    Object getDatabase();
}
