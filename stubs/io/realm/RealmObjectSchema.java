package io.realm;

import io.realm.internal.Table;
import io.realm.internal.fields.FieldDescriptor;

/**
 * Stand-in for Realm's io.realm.RealmObjectSchema: the table of one model class, and its fields
 * resolved for queries.
 */
public class RealmObjectSchema {

    public final Table table;

    RealmObjectSchema(Table table) {
        this.table = table;
    }

    /** Resolves a field of the given type to its column; throws if there is no such field of that type. */
    public FieldDescriptor getFieldDescriptors(String fieldName, RealmFieldType type) {
        // The whole name is taken as one column, so a dotted link path is not followed as it is in
        // Realm.
        long columnIndex = table.getColumnIndex(fieldName);
        if (table.getColumnType(columnIndex) != type) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not of type " + type);
        }
        return new FieldDescriptor(new long[]{columnIndex}, new long[]{table.nativePtr});
    }
}
