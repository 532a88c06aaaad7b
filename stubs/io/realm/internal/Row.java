package io.realm.internal;

/**
 * Stand-in for Realm's io.realm.internal.Row: typed access to one row of a table. The one-letter
 * names are the ones the MessageObject proxy calls.
 */
public interface Row {

    long getIndex();

    /** The table of this row. */
    Table e();

    /** Reads a long. */
    long p(long columnIndex);

    /** Reads a string (may be null). */
    String q(long columnIndex);

    /** Reads a boolean. */
    boolean n(long columnIndex);

    /** Writes a long. */
    void u(long columnIndex, long value);

    /** Writes null. */
    void g(long columnIndex);

    /** Writes a string. */
    void b(long columnIndex, String value);

    /** Writes a boolean. */
    void i(long columnIndex, boolean value);

    /** The list of links held in a LIST column. */
    OsList getModelList(long columnIndex);

    /** False once the row is deleted. */
    boolean isValid();
}
