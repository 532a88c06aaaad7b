/*
 * Backs a stored conversation, so each read goes to a Realm row instead of a Java field.
 * ConversationObjectColumnInfo holds the column index of every field, and expectedObjectSchemaInfo
 * declares the table shape those indices refer to. realm$injectObjectContext fills proxyState and
 * columnInfo from the thread-local context. From then on, every realmGet$ checks the realm and
 * reads the row at the matching index. The two list getters wrap the row's link columns as
 * RealmLists of message and member proxies.
 */
package io.realm;

import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;
import com.dornelia.fakemessenger.faketalk.model.realmModel.MessageObject;
import com.dornelia.fakemessenger.faketalk.model.realmModel.UserMessageObject;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;

/**
 * Proxy that reads a ConversationObject through a stored row instead of its own fields. The
 * mediator writes conversations itself, so the accessors here only read. Each accessor goes
 * through proxyState and columnInfo, so both must be set before any accessor is called.
 */
public class com_dornelia_fakemessenger_faketalk_model_realmModel_ConversationObjectRealmProxy extends ConversationObject implements RealmObjectProxy, com_dornelia_fakemessenger_faketalk_model_realmModel_ConversationObjectRealmProxyInterface {

    /**
     * Column indices of the fourteen persisted fields, looked up by name in the "ConversationObject"
     * schema.
     */
    public static final class ConversationObjectColumnInfo extends ColumnInfo {
        /**
         * Each index is set once in the constructor and afterwards changes only through copy.
         */
        public long idIndex;
        public long nameIndex;
        public long imageIndex;
        public long colorIndex;
        public long friendOnIndex;
        public long liveInIndex;
        public long isGroupIndex;
        public long isBlockIndex;
        public long lastTimeChatIndex;
        public long isActiveIndex;
        public long timeActiveAgoIndex;
        public long statusIndex;
        public long messageObjectsIndex;
        public long userMessageObjectsIndex;
        /**
         * Read from the schema itself rather than taken from the fourteen indices above.
         */
        public long maxColumnIndexValue;

        public ConversationObjectColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the fourteen index fields assigned below.
            super(14);
            // The table is looked up by name, which must match the name given in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ConversationObject");
            this.idIndex = a("id", "id", objectSchemaInfo);
            this.nameIndex = a("name", "name", objectSchemaInfo);
            this.imageIndex = a("image", "image", objectSchemaInfo);
            this.colorIndex = a("color", "color", objectSchemaInfo);
            this.friendOnIndex = a("friendOn", "friendOn", objectSchemaInfo);
            this.liveInIndex = a("liveIn", "liveIn", objectSchemaInfo);
            this.isGroupIndex = a("isGroup", "isGroup", objectSchemaInfo);
            this.isBlockIndex = a("isBlock", "isBlock", objectSchemaInfo);
            this.lastTimeChatIndex = a("lastTimeChat", "lastTimeChat", objectSchemaInfo);
            this.isActiveIndex = a("isActive", "isActive", objectSchemaInfo);
            this.timeActiveAgoIndex = a("timeActiveAgo", "timeActiveAgo", objectSchemaInfo);
            this.statusIndex = a("status", "status", objectSchemaInfo);
            this.messageObjectsIndex = a("messageObjects", "messageObjects", objectSchemaInfo);
            this.userMessageObjectsIndex = a("userMessageObjects", "userMessageObjects", objectSchemaInfo);

            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Overwrites every index in dst with the one in src, including maxColumnIndexValue. Both
         * arguments must be ConversationObjectColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ConversationObjectColumnInfo src = (ConversationObjectColumnInfo) rawSrc;
            ConversationObjectColumnInfo dst = (ConversationObjectColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.imageIndex = src.imageIndex;
            dst.colorIndex = src.colorIndex;
            dst.friendOnIndex = src.friendOnIndex;
            dst.liveInIndex = src.liveInIndex;
            dst.isGroupIndex = src.isGroupIndex;
            dst.isBlockIndex = src.isBlockIndex;
            dst.lastTimeChatIndex = src.lastTimeChatIndex;
            dst.isActiveIndex = src.isActiveIndex;
            dst.timeActiveAgoIndex = src.timeActiveAgoIndex;
            dst.statusIndex = src.statusIndex;
            dst.messageObjectsIndex = src.messageObjectsIndex;
            dst.userMessageObjectsIndex = src.userMessageObjectsIndex;

            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class initializes and shared by every instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the fourteen persisted properties in column order: id is the primary key, and the
     * last two are lists of links to MessageObject and UserMessageObject rows.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for exactly fourteen properties. A new field needs this array enlarged and its
        // slot filled in the same order the column info uses.
        long[] persistedProperties = new long[14];
        // There are no computed properties, so an empty array is passed.
        long[] computedProperties = new long[0];
        // Only id passes true as the third argument, which makes it the primary key.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", Property.a(RealmFieldType.INTEGER, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("name", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("image", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("color", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("friendOn", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("liveIn", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[6] = Property.nativeCreatePersistedProperty("isGroup", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[7] = Property.nativeCreatePersistedProperty("isBlock", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[8] = Property.nativeCreatePersistedProperty("lastTimeChat", Property.a(RealmFieldType.INTEGER, true), false, false);
        persistedProperties[9] = Property.nativeCreatePersistedProperty("isActive", Property.a(RealmFieldType.BOOLEAN, true), false, false);
        persistedProperties[10] = Property.nativeCreatePersistedProperty("timeActiveAgo", Property.a(RealmFieldType.STRING, false), false, false);
        persistedProperties[11] = Property.nativeCreatePersistedProperty("status", Property.a(RealmFieldType.INTEGER, true), false, false);
        // Each link list names its target class, so MessageObject and UserMessageObject must also
        // be in the schema.
        persistedProperties[12] = Property.nativeCreatePersistedLinkProperty("messageObjects", Property.a(RealmFieldType.LIST, false), "MessageObject");
        persistedProperties[13] = Property.nativeCreatePersistedLinkProperty("userMessageObjects", Property.a(RealmFieldType.LIST, false), "UserMessageObject");
        OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo("ConversationObject", null);
        // Attaches all fourteen persisted properties to the native schema in one call through its
        // native pointer.
        OsObjectSchemaInfo.nativeAddProperties(expectedObjectSchemaInfo.nativePtr, persistedProperties, computedProperties);
        return expectedObjectSchemaInfo;
    }

    public ConversationObjectColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, so any accessor called earlier throws
     * NullPointerException.
     */
    public ProxyState<ConversationObject> proxyState;


    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first context, so injection happens at most once per instance.
        if (proxyState != null) {
            return;
        }
        // Takes the realm, row, column info and flags that the mediator put into the thread-local
        // context.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds the column info of this class.
        columnInfo = (ConversationObjectColumnInfo) context.columnInfo;
        proxyState = new ProxyState<ConversationObject>(this);
        proxyState.realm = context.realm;
        proxyState.row = context.row;
        proxyState.f = context.acceptDefaultValue;
        proxyState.excludeFields = context.excludedFields;
    }


    @Override
    public long realmGet$id() {
        // Validity is checked before every read, so a closed realm fails here rather than inside
        // the row access.
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.idIndex);
    }


    @Override
    public String realmGet$name() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.nameIndex);
    }


    @Override
    public String realmGet$image() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.imageIndex);
    }


    @Override
    public String realmGet$color() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.colorIndex);
    }


    @Override
    public String realmGet$friendOn() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.friendOnIndex);
    }


    @Override
    public String realmGet$liveIn() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.liveInIndex);
    }


    @Override
    public boolean realmGet$isGroup() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isGroupIndex);
    }


    @Override
    public boolean realmGet$isBlock() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isBlockIndex);
    }


    @Override
    public long realmGet$lastTimeChat() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getLong(columnInfo.lastTimeChatIndex);
    }


    @Override
    public boolean realmGet$isActive() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getBoolean(columnInfo.isActiveIndex);
    }


    @Override
    public String realmGet$timeActiveAgo() {
        proxyState.realm.checkIfValid();
        return proxyState.row.getString(columnInfo.timeActiveAgoIndex);
    }


    @Override
    public int realmGet$status() {
        // Checks validity first. The narrowing below keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        proxyState.realm.checkIfValid();
        // Stored as a long and narrowed back to int.
        return (int) proxyState.row.getLong(columnInfo.statusIndex);
    }


    /**
     * The stored messages, in order, as a managed list whose elements are MessageObject proxies.
     */
    @Override
    public RealmList<MessageObject> realmGet$messageObjects() {
        proxyState.realm.checkIfValid();
        // Each call builds a new RealmList over the same link column. Two calls give two wrappers
        // that both view one stored list.
        return new RealmList<MessageObject>(MessageObject.class, proxyState.row.getModelList(columnInfo.messageObjectsIndex), proxyState.realm);
    }


    /**
     * The stored members, in order, as a managed list whose elements are UserMessageObject proxies.
     */
    @Override
    public RealmList<UserMessageObject> realmGet$userMessageObjects() {
        proxyState.realm.checkIfValid();
        // Like messageObjects, this builds a new wrapper on each call over the member link column.
        return new RealmList<UserMessageObject>(UserMessageObject.class, proxyState.row.getModelList(columnInfo.userMessageObjectsIndex), proxyState.realm);
    }


    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until the context has been injected.
        return proxyState;
    }


    public com_dornelia_fakemessenger_faketalk_model_realmModel_ConversationObjectRealmProxy() {

        // Runs after the superclass constructor, so proxyState must already be non-null by then,
        // or this line throws.
        proxyState.setConstructionFinished();
    }

}
