/*
 * Maps UserMessageObject values onto a native table row with three columns: id, name and avatar.
 * copyOrUpdate returns an object that is already in this realm or already cached. Otherwise it
 * calls insertOrUpdate to append a row, reads that row back by index, and builds a proxy while the
 * thread-local object context holds the realm, row and column info. realm$injectObjectContext
 * moves that context into proxyState and columnInfo, and after that the getters read straight from
 * the row. This class has only getters, so through it values are fixed at insert time.
 */
package io.realm;

import com.dornelia.fakemessenger.faketalk.model.realmModel.UserMessageObject;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that reads a UserMessageObject (a conversation member) through a stored row instead of its
 * own fields. Each accessor goes through proxyState and columnInfo, so both must be set before any
 * accessor is called.
 */
public class com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxy extends UserMessageObject implements RealmObjectProxy, com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxyInterface {

    /**
     * Column indices of the three persisted fields, looked up by name in the "UserMessageObject"
     * schema.
     */
    public static final class UserMessageObjectColumnInfo extends ColumnInfo {
        public long idColumn;
        public long nameColumn;
        public long avatarColumn;
        /**
         * Highest column index in the stored schema; copy carries it over together with the three
         * indices.
         */
        public long maxColumnIndexValue;

        /**
         * super(3) matches the three properties declared in createExpectedObjectSchemaInfo, and
         * each index is looked up by its property name.
         */
        public UserMessageObjectColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserMessageObject");
            this.idColumn = a("id", "id", objectSchemaInfo);
            this.nameColumn = a("name", "name", objectSchemaInfo);
            this.avatarColumn = a("avatar", "avatar", objectSchemaInfo);

            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites the indices and maxColumnIndexValue in dst with those from src; the casts
         * throw ClassCastException for any other ColumnInfo type.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            UserMessageObjectColumnInfo src = (UserMessageObjectColumnInfo) rawSrc;
            UserMessageObjectColumnInfo dst = (UserMessageObjectColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.nameColumn = src.nameColumn;
            dst.avatarColumn = src.avatarColumn;

            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns a managed UserMessageObject for object. It is returned unchanged when it already
     * belongs to a realm with the same path. Otherwise the cached copy is returned, or the object is
     * written as a new row (there is no primary key, so update changes nothing).
     */
    public static UserMessageObject copyOrUpdate(Realm realm, UserMessageObjectColumnInfo columnInfo, UserMessageObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Unlike MessageObject's copyOrUpdate, this makes no threadId check; only a matching
            // path returns object as it is.
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserMessageObject) cachedRealmObject;
        }
        // insertOrUpdate gets a fresh map, so its row-index cache is kept apart from cache and
        // then discarded; the object is written as a new row.
        long rowIndex = insertOrUpdate(realm, object, new HashMap<RealmModel, Long>());
        // The row is fetched from the same UserMessageObject table by the index that
        // insertOrUpdate returned.
        UncheckedRow row = realm.schema.getTable(UserMessageObject.class).getUncheckedRow(rowIndex);
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxy realmObject;
        try {
            // The context fields must be filled before this constructor runs.
            objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
            realmObject = new com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxy();
        } finally {
            objectContext.clear();
        }
        // Later calls with the same source object and the same cache get this proxy back from the
        // check above.
        cache.put(object, realmObject);
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row index. An object already managed by a realm
     * with the same path is not copied again; its existing row index is returned.
     */
    public static long insertOrUpdate(Realm realm, UserMessageObject object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(UserMessageObject.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        UserMessageObjectColumnInfo columnInfo = (UserMessageObjectColumnInfo) schema.columnIndices.getColumnInfo(UserMessageObject.class);
        // Each call that gets past the path check appends a row, so inserting the same plain
        // object twice gives two rows with the same values.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // id is written with no null branch, while name and avatar each become a null cell when
        // they are null.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, object.realmGet$id(), false);
        String name = object.realmGet$name();
        if (name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumn, rowIndex, name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumn, rowIndex, false);
        }
        String avatar = object.realmGet$avatar();
        if (avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColumn, rowIndex, avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColumn, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Declares the three persisted properties in column order. There is no primary key, so each
     * save writes the members again as new rows, as it does the messages.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // id is the only column that passes true as the second argument to Property.a; name and
        // avatar pass false.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("avatar", Property.a(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("UserMessageObject", null);
        OsObjectSchemaInfo.nativeAddProperties(expectedObjectSchemaInfo.nativePtr, persistedProperties, computedProperties);
        return expectedObjectSchemaInfo;
    }

    /**
     * Null until realm$injectObjectContext runs; the getters and the constructor dereference
     * proxyState.
     */
    public UserMessageObjectColumnInfo columnInfo;
    public ProxyState<UserMessageObject> proxyState;


    @Override
    public void realm$injectObjectContext() {
        // Runs once per proxy, so a second call keeps the first realm and row.
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row, column info and flags put into the thread-local context.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (UserMessageObjectColumnInfo) context.columnInfo;
        proxyState = new ProxyState<UserMessageObject>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.f = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }


    @Override
    public long realmGet$id() {
        // Each getter validates the realm before reading, so a failed check stops the read before
        // the row is touched.
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.idColumn);
    }


    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameColumn);
    }


    @Override
    public String realmGet$avatar() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.avatarColumn);
    }


    /**
     * copyOrUpdate and insertOrUpdate read another proxy's realm and row through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }


    public com_dornelia_fakemessenger_faketalk_model_realmModel_UserMessageObjectRealmProxy() {

        // proxyState must already have been set by realm$injectObjectContext, or this call throws
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

}
