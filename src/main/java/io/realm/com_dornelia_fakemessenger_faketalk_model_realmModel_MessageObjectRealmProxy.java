/*
 * Maps MessageObject values onto a native table row. MessageObjectColumnInfo resolves column
 * indices by name, createExpectedObjectSchemaInfo declares the seven columns, and copyOrUpdate or
 * insertOrUpdate copy a plain object into a new row. copyOrUpdate fills a thread-local object
 * context and then constructs a proxy, whose realm$injectObjectContext moves that context into
 * proxyState and columnInfo; the context is cleared afterwards. Getters and setters then validate
 * the realm and go straight to the row. equals and hashCode identify a proxy by realm path, table
 * name and row index rather than by field values.
 */
package io.realm;

import com.dornelia.fakemessenger.faketalk.model.realmModel.MessageObject;

import io.realm.RealmFieldType;
import io.realm.internal.ColumnInfo;
import io.realm.internal.NativeContext;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that reads and writes a MessageObject through a stored row instead of its own fields. Each
 * accessor goes through proxyState and columnInfo, so both must be set before any accessor is
 * called.
 */
public class com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxy extends MessageObject implements RealmObjectProxy, com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxyInterface {

    /**
     * Column indices of the seven persisted fields, looked up by name in the "MessageObject" schema.
     */
    public static final class MessageObjectColumnInfo extends ColumnInfo {
        public long dateTimeColumn;
        public long chatContentColumn;
        public long isSendColumn;
        public long typeColumn;
        public long userOwnColumn;
        public long emojiColumn;
        public long statusColumn;
        /**
         * Highest column index in the stored MessageObject schema; copyOrUpdate sizes its native
         * builder from it, and copy carries it over together with the indices.
         */
        public long maxColumnIndexValue;

        /**
         * Each index is looked up by its property name in the realm's MessageObject schema, so
         * these names have to match the property names declared in createExpectedObjectSchemaInfo.
         */
        public MessageObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // Seven matches the seven properties declared in createExpectedObjectSchemaInfo.
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageObject");
            this.dateTimeColumn = a("dateTime", "dateTime", objectSchemaInfo);
            this.chatContentColumn = a("chatContent", "chatContent", objectSchemaInfo);
            this.isSendColumn = a("isSend", "isSend", objectSchemaInfo);
            this.typeColumn = a("type", "type", objectSchemaInfo);
            this.userOwnColumn = a("userOwn", "userOwn", objectSchemaInfo);
            this.emojiColumn = a("emoji", "emoji", objectSchemaInfo);
            this.statusColumn = a("status", "status", objectSchemaInfo);

            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src, including maxColumnIndexValue. Both
         * arguments must be MessageObjectColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            MessageObjectColumnInfo src = (MessageObjectColumnInfo) rawSrc;
            MessageObjectColumnInfo dst = (MessageObjectColumnInfo) rawDst;
            dst.dateTimeColumn = src.dateTimeColumn;
            dst.chatContentColumn = src.chatContentColumn;
            dst.isSendColumn = src.isSendColumn;
            dst.typeColumn = src.typeColumn;
            dst.userOwnColumn = src.userOwnColumn;
            dst.emojiColumn = src.emojiColumn;
            dst.statusColumn = src.statusColumn;

            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once, when the class is initialized, by running createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Returns a managed MessageObject for object. It is returned unchanged when it already belongs
     * to a realm with the same path. Otherwise the cached copy or a newly created row is returned.
     */
    public static MessageObject copyOrUpdate(Realm realm, MessageObjectColumnInfo columnInfo, MessageObject object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy that has no realm is treated like a plain object and is copied below.
            if (proxy.realmGet$proxyState().realm != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().realm;
                // Copying across realms with different threadId values is refused instead of being
                // silently allowed.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, so no
                // row is written. Same thread with a different path falls through and is copied.
                if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                    return object;
                }
            }
        }
        ThreadLocal localContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext currentContext = (BaseRealm.RealmObjectContext) localContext.get();
        // The cache maps source objects to copies already made, so one object referenced twice is
        // copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageObject) cachedRealmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        MessageObject realmObject;
        if (cachedCopy != null) {
            realmObject = (MessageObject) cachedCopy;
        } else {
            // The table, the realm pointer and the table pointer are read up front because the
            // native builder calls below take raw pointers.
            Table table = realm.schema.getTable(MessageObject.class);
            // pkColumnIndex holds the highest column index, not a key value; it is used only to
            // size the builder.
            long pkColumnIndex = columnInfo.maxColumnIndexValue;
            OsSharedRealm sharedRealm = table.sharedRealm;
            long sharedRealmPtr = sharedRealm.getNativePtr();
            long tableNativePtr = table.nativePtr;
            // The builder gets maxColumnIndexValue + 1 slots so every column index fits. For
            // example, a highest index of 5 gives 6 slots.
            long builderPtr = OsObjectBuilder.nativeCreateBuilder(pkColumnIndex + 1L);
            NativeContext context = sharedRealm.context;
            flags.contains(ImportFlag.CHECK_SAME_VALUES_BEFORE_SET);

            Long dateTime = object.realmGet$dateTime();
            // Each null is written as an explicit null rather than skipped, so every column gets a
            // value in the new row.
            if (dateTime == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.dateTimeColumn);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.dateTimeColumn, dateTime);
            }
            String chatContent = object.realmGet$chatContent();
            if (chatContent == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.chatContentColumn);
            } else {
                OsObjectBuilder.nativeAddString(builderPtr, columnInfo.chatContentColumn, chatContent);
            }
            Boolean isSend = object.realmGet$isSend();
            if (isSend == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.isSendColumn);
            } else {
                OsObjectBuilder.nativeAddBoolean(builderPtr, columnInfo.isSendColumn, isSend);
            }
            Integer type = object.realmGet$type();
            if (type == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.typeColumn);
            } else {
                // type, emoji and status unbox to int and are passed as integer values, so a type
                // of 3 is stored as 3.
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.typeColumn, type.intValue());
            }
            Long userOwn = object.realmGet$userOwn();
            if (userOwn == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.userOwnColumn);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.userOwnColumn, userOwn);
            }
            Integer emoji = object.realmGet$emoji();
            if (emoji == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.emojiColumn);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.emojiColumn, emoji.intValue());
            }
            Integer status = object.realmGet$status();
            if (status == null) {
                OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.statusColumn);
            } else {
                OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.statusColumn, status.intValue());
            }

            UncheckedRow row;
            try {
                // The native builder is freed in the finally block even when row creation throws,
                // so it never leaks.
                long rowPtr = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tableNativePtr, builderPtr, false, false);
                // The row wraps the native pointer returned for the created row, bound to this
                // table and the realm's native context.
                row = new UncheckedRow(context, table, rowPtr);
            } finally {
                OsObjectBuilder.nativeDestroyBuilder(builderPtr);
            }

            // The new proxy takes its realm and row from the thread-local object context.
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
            RealmSchema schema = realm.schema;
            schema.checkColumnInfo();
            // The proxy gets the schema's column info for MessageObject, not the columnInfo
            // argument; that argument is used only above, to place values in the builder.
            ColumnInfo rowColumnInfo = schema.columnIndices.getColumnInfo(MessageObject.class);
            List<String> excludeFields = Collections.emptyList();
            objectContext.realm = realm;
            objectContext.row = row;
            objectContext.columnInfo = rowColumnInfo;
            objectContext.acceptDefaultValue = false;
            objectContext.excludedFields = excludeFields;
            // The context fields must be filled before this constructor runs.
            realmObject = new com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxy();
            // Clearing right after construction keeps this realm and row out of any later proxy
            // built on the same thread. The source object is then mapped to the new proxy in
            // cache.
            objectContext.clear();
            ((Map) cache).put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Writes object as a new row and returns its row index. An object already managed by a realm
     * with the same path is not copied again; its existing row index is returned.
     */
    public static long insertOrUpdate(Realm realm, MessageObject object, Map<RealmModel, Long> cache) {
        // Unlike copyOrUpdate, this method makes no threadId check. A managed object with a
        // different path, or with no realm, is written as a new row.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().realm != null && proxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
                return proxy.realmGet$proxyState().row.getIndex();
            }
        }
        Table table = realm.schema.getTable(MessageObject.class);
        long tableNativePtr = table.nativePtr;
        RealmSchema schema = realm.schema;
        schema.checkColumnInfo();
        MessageObjectColumnInfo columnInfo = (MessageObjectColumnInfo) schema.columnIndices.getColumnInfo(MessageObject.class);
        // Every call that gets past the path check appends a fresh row, so inserting the same
        // plain object twice with separate caches gives two rows.
        long rowIndex = OsObject.createRow(table);
        // The row index is cached before the columns are filled, so a later lookup of the same
        // object finds this row.
        cache.put(object, rowIndex);
        // dateTime, isSend, type, userOwn, emoji and status are written with no null branch;
        // chatContent is the only column that can be set to a null cell here.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateTimeColumn, rowIndex, object.realmGet$dateTime(), false);
        String realmGet$chatContent = object.realmGet$chatContent();
        if (realmGet$chatContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatContentColumn, rowIndex, realmGet$chatContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatContentColumn, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSendColumn, rowIndex, object.realmGet$isSend(), false);
        // The int getters widen to long for nativeSetLong, so a type of -1 is stored as -1 and
        // reads back as -1.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeColumn, rowIndex, object.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userOwnColumn, rowIndex, object.realmGet$userOwn(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.emojiColumn, rowIndex, object.realmGet$emoji(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusColumn, rowIndex, object.realmGet$status(), false);

        return rowIndex;
    }

    /**
     * Declares the seven persisted properties in column order, with no computed properties. The name
     * must match the one looked up in MessageObjectColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Seven persisted slots, indexed 0 to 6 in the order the columns are declared. There are
        // no computed properties, so that array is empty.
        long[] persistedProperties = new long[7];
        long[] computedProperties = new long[0];
        // One INTEGER field type is shared by dateTime, type, userOwn, emoji and status.
        RealmFieldType realmFieldType = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("dateTime", Property.a(realmFieldType, true), false, false);
        // chatContent is the only column that passes false as the second argument to Property.a;
        // every other column passes true.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("chatContent", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("isSend", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("type", Property.a(realmFieldType, true), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("userOwn", Property.a(realmFieldType, true), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("emoji", Property.a(realmFieldType, true), false, false);
        persistedProperties[6] = Property.nativeCreatePersistedProperty("status", Property.a(realmFieldType, true), false, false);
        OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("MessageObject", null);
        OsObjectSchemaInfo.nativeAddProperties(expectedObjectSchemaInfo.nativePtr, persistedProperties, computedProperties);
        return expectedObjectSchemaInfo;
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor, equals and
     * hashCode dereferences them.
     */
    public MessageObjectColumnInfo columnInfo;
    public ProxyState<MessageObject> proxyState;


    /**
     * The null check makes this run once per proxy. A second call keeps the first realm and row,
     * even if the thread-local context has changed since.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row, column info and flags that copyOrUpdate put into the thread-local
        // context.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (MessageObjectColumnInfo) context.columnInfo;
        proxyState = new ProxyState<MessageObject>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.f = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }


    @Override
    public long realmGet$dateTime() {
        // checkIfValid runs before the read, so a failed check stops the getter before the row is
        // touched.
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.dateTimeColumn);
    }


    @Override
    public void realmSet$dateTime(long value) {
        // On this path the write is dropped when f is false, which is what copyOrUpdate passes in
        // through acceptDefaultValue. Otherwise it goes to the row's table, using the row's index.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.dateTimeColumn, row.getIndex(), value, true);
            return;
        }
        // The call on the realm comes before any row access in every accessor.
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.dateTimeColumn, value);

    }


    @Override
    public String realmGet$chatContent() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.chatContentColumn);
    }


    @Override
    public void realmSet$chatContent(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            // A null string is written as a null cell, not as text.
            if (value == null) {
                row.getTable().setNull(columnInfo.chatContentColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.chatContentColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.realm.checkIfValid();
        // Outside the guarded path the same null rule holds: null clears the cell through setNull,
        // and any other string is stored as text.
        if (value == null) {
            proxyState.row.setNull(columnInfo.chatContentColumn);
        } else {
            proxyState.row.setString(columnInfo.chatContentColumn, value);
        }
    }


    @Override
    public boolean realmGet$isSend() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isSendColumn);
    }


    @Override
    public void realmSet$isSend(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setBoolean(columnInfo.isSendColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setBoolean(columnInfo.isSendColumn, value);

    }


    @Override
    public int realmGet$type() {

        proxyState.realm.checkIfValid();
        // The stored value is a long narrowed to int, so out-of-range values wrap. For example,
        // 4294967297 reads back as 1.
        return (int) proxyState.row.getLong(columnInfo.typeColumn);
    }


    /**
     * The int is widened to long on both paths, so every int round-trips through realmGet$type
     * unchanged; for example, -7 is stored as -7 and read back as -7.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.typeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.typeColumn, value);

    }


    /**
     * userOwn is read as a full long with no narrowing, unlike type, emoji and status.
     */
    @Override
    public long realmGet$userOwn() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.userOwnColumn);
    }


    @Override
    public void realmSet$userOwn(long value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.userOwnColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.userOwnColumn, value);

    }


    @Override
    public int realmGet$emoji() {

        proxyState.realm.checkIfValid();
        // Narrowed from long the same way as type.
        return (int) proxyState.row.getLong(columnInfo.emojiColumn);
    }


    @Override
    public void realmSet$emoji(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.emojiColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.emojiColumn, value);

    }


    @Override
    public int realmGet$status() {
        // status narrows the stored long to int like type and emoji, so a value past
        // Integer.MAX_VALUE wraps; 2147483648 reads back as -2147483648.
        proxyState.realm.checkIfValid();
        return (int) proxyState.row.getLong(columnInfo.statusColumn);
    }


    @Override
    public void realmSet$status(int value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            final Row row = proxyState.row;
            row.getTable().setLong(columnInfo.statusColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.realm.checkIfValid();
        proxyState.row.setLong(columnInfo.statusColumn, value);

    }


    /**
     * copyOrUpdate and insertOrUpdate read another proxy's realm and row through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }


    public com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxy() {

        // In this class, proxyState is assigned only by realm$injectObjectContext, so that method
        // must have run before this line, or this call throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public String toString() {
        // An invalid object gives fixed text and reads no columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For a valid row the text looks like MessageObject =
        // proxy[{dateTime:5},{chatContent:hi},{isSend:true},{type:1},{userOwn:2},{emoji:0},{status:3}].
        StringBuilder stringBuilder = new StringBuilder("MessageObject = proxy[");
        stringBuilder.append("{dateTime:");
        stringBuilder.append(realmGet$dateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatContent:");
        // chatContent is read once for the null test and again for the text; a null cell prints
        // the word null.
        stringBuilder.append(realmGet$chatContent() != null ? realmGet$chatContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSend:");
        stringBuilder.append(realmGet$isSend());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userOwn:");
        stringBuilder.append(realmGet$userOwn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emoji:");
        stringBuilder.append(realmGet$emoji());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Built from the same three keys that equals compares: realm path, table name and row index.
     * Field values are not used.
     */
    @Override
    public int hashCode() {

        String realmName = this.proxyState.realm.configuration.canonicalPath;
        String tableName = this.proxyState.row.getTable().getName();
        long rowIndex = this.proxyState.row.getIndex();

        // Seeded with 17 and multiplied by 31 for each key, so the order in which the three keys
        // are folded in affects the result.
        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * path, whatever their field values. Only the exact proxy class matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this proxy class can match; a plain MessageObject or a
        // subclass gives false, even with equal values.
        if (o == null || com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxy.class != o.getClass()) return false;

        com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxy aMessageObject = (com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxy) o;

        String realmName = this.proxyState.realm.configuration.canonicalPath;
        String otherRealmName = aMessageObject.proxyState.realm.configuration.canonicalPath;
        // Null-safe comparison: two null paths count as equal, while one null and one non-null do
        // not. The table name below is compared the same way.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = this.proxyState.row.getTable().getName();
        String otherTableName = aMessageObject.proxyState.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last key: same path and same table but a different row index means different
        // objects.
        if (this.proxyState.row.getIndex() != aMessageObject.proxyState.row.getIndex())
            return false;

        return true;
    }

}
