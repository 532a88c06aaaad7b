package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Realm's io.realm.RealmSchema: the tables and column info of a realm's model
 * classes, set up from the module's mediator when the realm opens.
 */
public final class RealmSchema {

    public final ColumnIndices columnIndices;
    private final Map<Class<? extends RealmModel>, Table> tables = new HashMap<>();

    RealmSchema(BaseRealm realm) {
        RealmProxyMediator mediator = realm.configuration.schemaMediator;
        OsSchemaInfo schemaInfo = new OsSchemaInfo(mediator.getExpectedObjectSchemaInfoMap().values());
        realm.sharedRealm.updateSchema(schemaInfo, realm.configuration.schemaVersion, realm.configuration.deleteRealmIfMigrationNeeded);
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            tables.put(clazz, realm.sharedRealm.getTable(mediator.getSimpleClassNameImpl(clazz)));
            columnInfos.put(clazz, mediator.createColumnInfo(clazz, schemaInfo));
        }
        this.columnIndices = new ColumnIndices(columnInfos);
    }

    /** The column info is complete from the moment the realm opens, so there is nothing to check. */
    public void checkColumnInfo() {
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        Table table = tables.get(clazz);
        if (table == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return table;
    }

    /** The schema of one model class. */
    public RealmObjectSchema getSchemaForClass(Class<? extends RealmModel> clazz) {
        return new RealmObjectSchema(getTable(clazz));
    }
}
