package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for Realm's io.realm.internal.Property: one column of a model's schema. The proxies
 * declare their columns through the static "native" calls below.
 */
public class Property {

    private static final int NULLABLE = 64;

    final String name;
    final RealmFieldType type;
    final boolean required;
    final boolean isPrimaryKey;
    final String linkedClassName;

    private Property(String name, RealmFieldType type, boolean required, boolean isPrimaryKey, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.required = required;
        this.isPrimaryKey = isPrimaryKey;
        this.linkedClassName = linkedClassName;
    }

    /** Packs a column type and its nullability into one int. */
    public static int a(RealmFieldType type, boolean required) {
        return type.ordinal() | (required ? 0 : NULLABLE);
    }

    /** Returns the handle of a new scalar column. isIndexed is accepted and has no effect here. */
    public static long nativeCreatePersistedProperty(String name, int type, boolean isPrimaryKey, boolean isIndexed) {
        return NativeHandles.put(new Property(name, RealmFieldType.values()[type & ~NULLABLE], (type & NULLABLE) == 0, isPrimaryKey, null));
    }

    /** Returns the handle of a new column of links to the rows of linkedClassName. */
    public static long nativeCreatePersistedLinkProperty(String name, int type, String linkedClassName) {
        return NativeHandles.put(new Property(name, RealmFieldType.values()[type & ~NULLABLE], false, false, linkedClassName));
    }

    /** Describes the column, so that a stored schema can be compared with the expected one. */
    @Override
    public String toString() {
        return name + ":" + type + (required ? "" : "?") + (isPrimaryKey ? " primary key" : "")
                + (linkedClassName != null ? " -> " + linkedClassName : "");
    }
}
