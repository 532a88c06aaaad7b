package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.ColumnInfo: base of each proxy's table of column indices.
 */
public abstract class ColumnInfo {

    /** columnCount is the number of columns the subclass looks up; nothing here needs it. */
    public ColumnInfo(int columnCount) {
    }

    /** Returns the index of the column realmName (the same as javaName in this app). */
    protected final long a(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.getColumnIndex(realmName);
    }

    /** Copies the column indices of src into dst. */
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
