package io.realm.internal;

import io.realm.RealmModel;

import java.util.Map;

/**
 * Stand-in for Realm's io.realm.internal.ColumnIndices: the column info of each model class.
 */
public final class ColumnIndices {

    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos;

    public ColumnIndices(Map<Class<? extends RealmModel>, ColumnInfo> columnInfos) {
        this.columnInfos = columnInfos;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return columnInfo;
    }
}
