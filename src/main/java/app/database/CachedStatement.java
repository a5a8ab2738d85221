/*
 * Keeps one compiled SQL statement per subclass for reuse. acquire claims it through an atomic
 * flag and compiles it on first use, and a caller that finds it taken gets a fresh statement
 * compiled from the same SQL. Callers pair each acquire with a release that passes back whatever
 * acquire returned.
 */
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

public abstract class CachedStatement
{
    /**
     * True while the cached statement is handed out; compareAndSet in acquire sets it and only
     * release clears it.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final Database database;
    public volatile SqlStatement statement;

    public CachedStatement(Database database)
    {
        this.database = database;
    }

    /**
     * Called on the first claim and again for every extra statement compiled while the cached one
     * is busy.
     */
    public abstract String createSql();

    // Hands out the shared statement when it is free, otherwise compiles a new one
    public final SqlStatement acquire()
    {
        database.ensureThread();
        if(inUse.compareAndSet(false, true))
        {
            if(statement == null)
            {
                String sql = createSql();
                Database db = database;
                db.ensureThread();
                db.ensureOpen();
                SqlDatabase openHelper = (SqlDatabase) db.helper.getDatabase();
                this.statement = new SqlStatement(openHelper.database.compileStatement(sql));
            }
            return statement;
        } else
        {
            // Statements compiled here are never stored, so release ignores them and the flag
            // stays set for the current holder.
            String sql = createSql();
            Database db = database;
            db.ensureThread();
            db.ensureOpen();
            SqlDatabase openHelper = (SqlDatabase) db.helper.getDatabase();
            return new SqlStatement(openHelper.database.compileStatement(sql));
        }
    }

    public final void release(SqlStatement statement)
    {
        // Compared by identity, so only the cached instance frees the slot.
        if(statement == this.statement)
            inUse.set(false);
    }
}
