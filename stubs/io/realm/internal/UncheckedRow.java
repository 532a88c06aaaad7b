/*
 * Realm's row wraps a native row pointer, while this stub keeps only the table and row index, so
 * every getter and setter reads or writes the Table's stored cell values.
 */
package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.UncheckedRow: a row of a table, by its index.
 */
public class UncheckedRow implements Row {

    private final Table table;
    private final long index;

    /** rowPtr is the row index, as returned by the table calls. */
    public UncheckedRow(NativeContext context, Table table, long rowPtr) {
        this.table = table;
        this.index = rowPtr;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getLong(long columnIndex) {
        return (Long) table.getValue(index, columnIndex);
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.getValue(index, columnIndex);
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.getValue(index, columnIndex);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.setValue(index, columnIndex, value);
    }

    @Override
    public void setNull(long columnIndex) {
        table.setValue(index, columnIndex, null);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.setValue(index, columnIndex, value);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.setValue(index, columnIndex, value);
    }

    @Override
    public OsList getModelList(long columnIndex) {
        return new OsList(this, columnIndex);
    }

    @Override
    public boolean isValid() {
        return table.isValidRow(index);
    }
}
