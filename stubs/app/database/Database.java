// Plain stand-in for Room's RoomDatabase, used only by the leftover copy in app/database/CachedStatement.
package app.database;

import sqlite.SqlOpenHelper;

public class Database {
    public SqlOpenHelper helper;

    public void ensureThread() {
    }

    public void ensureOpen() {
    }
}
