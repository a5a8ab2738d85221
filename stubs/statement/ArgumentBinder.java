// Stands in for androidx.sqlite SupportSQLiteProgram, only as TaggedHolder's unreached SimpleSQLiteQuery role uses it.
package statement;

public interface ArgumentBinder {
    void bindNull(int index);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    /**
     * Index comes second here; androidx takes index first.
     */
    void bindString(String value, int index);
}
