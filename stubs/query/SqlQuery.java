// Stands in for androidx.sqlite SupportSQLiteQuery, only as TaggedHolder's unreached SimpleSQLiteQuery role uses it.
package query;

import statement.ArgumentBinder;

public interface SqlQuery {
    String getTag();

    void bindArgs(ArgumentBinder binder);
}
