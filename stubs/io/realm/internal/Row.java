package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.Row: typed access to one row of a table.
 */
public interface Row {

    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    /** Reads a string (may be null). */
    String getString(long columnIndex);

    boolean getBoolean(long columnIndex);

    void setLong(long columnIndex, long value);

    void setNull(long columnIndex);

    void setString(long columnIndex, String value);

    void setBoolean(long columnIndex, boolean value);

    /** The list of links held in a LIST column. */
    OsList getModelList(long columnIndex);

    /** False once the row is deleted. */
    boolean isValid();
}
