/*
 * Creates, updates and lists conversation records stored in Realm and pushes them into the main
 * screen. createConversation fills a ConversationModel with defaults and values from a map, writes
 * it through the shared ConversationWriter, then calls reloadConversations. That method runs two
 * queries on ConversationObject, refills both adapters of MainActivity, and then calls updateBadge
 * to count status-2 rows. Every query reads the Realm held by the writer's command, so that
 * command must be a RealmCommandTarget whose Realm is open and usable on the calling thread.
 */
package app.conversation;

import android.content.res.Resources;
import android.view.View;

import app.realm.transaction.RealmCommandTarget;
import app.realm.transaction.conversation.ConversationWriter;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.App;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.SchemaConnector;
import io.realm.Sort;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.internal.fields.FieldDescriptor;
import io.realm.Realm;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;
import io.realm.internal.core.QueryDescriptor;

import java.util.ArrayList;
import java.util.HashMap;

public class ConversationManager {
    /**
     * Singleton writer; every insert goes through it, and its command's Realm is also the one
     * every query here reads.
     */
    public ConversationWriter store;

    /**
     * May be null; when it is, queries still run but no adapter or badge is touched.
     */
    public MainActivity mainActivity;

    public ConversationManager(MainActivity activity){
        this.mainActivity = activity;
        store = ConversationWriter.getInstance();
    }



    /**
     * Writes a new ConversationObject built from the updated model; unlike createConversation it
     * does not reload the lists or the badge, so callers that need the screen current must call
     * reloadConversations or updateBadge.
     */
    public void updateStatus(ConversationModel conversation, int status){
        conversation.setStatus(status);
        store.insert(new ConversationObject(conversation));
    }

    public void createConversation(HashMap<String, Object> conversationHashMap){
        // Creates an App if none exists yet, so resources can be read for the default friend and
        // location strings.
        if(App.instance==null) {App.instance = new App();}
        Resources res = App.instance.getResources();

        ConversationModel convers = new ConversationModel();
        // Id and lastTimeChat come from separate clock reads, so they may differ slightly.
        convers.setId(System.currentTimeMillis());
        convers.setLastTimeChat(System.currentTimeMillis());
        convers.setActive(true);
        convers.setStatus(1);
        convers.setColor("#ffee58");
        convers.setFriendOn(res.getString(R.string.friend_on_facebook));
        convers.setLiveIn(res.getString(R.string.live_in_uk));

        // Values are read under fixed string keys; a missing title or avatar becomes the text
        // "null" through String.valueOf.
        convers.setName(String.valueOf(conversationHashMap.get("title conversation")));
        convers.setImage(String.valueOf(conversationHashMap.get("avatar conversation")));
        convers.setGroup((Boolean) conversationHashMap.get("conversation is group"));

        // A one-to-one conversation gets exactly one participant that copies the conversation's
        // id, name and avatar; groups get no participants here.
        if(!convers.isGroup() ){  //conversation not group
            ArrayList<UserMessageModel> userMessageModels = new ArrayList<>();
            UserMessageModel userMessageModel = new UserMessageModel();
            userMessageModel.setId(convers.getId());
            userMessageModel.setName(convers.getName());
            userMessageModel.setAvatar(convers.getImage());
            userMessageModels.add(userMessageModel);
            convers.setUserMessageModels(userMessageModels);
        }
        // The insert comes before the reload so the new row is included in both queries.
        store.insert(new ConversationObject(convers));
        reloadConversations();
    }


    /**
     * Rebuilds both lists from Realm. The horizontal list gets non-group conversations, ordered by
     * isActive and then by lastTimeChat, both descending. The vertical list gets every
     * conversation, ordered by lastTimeChat descending. The method ends by refreshing the badge.
     */
    public void reloadConversations(){
        Sort descending = Sort.DESCENDING;

        //set up chat: non-group conversations, active first, newest first
        ArrayList activeConversations = new ArrayList<>();
        // The cast assumes the writer's command is a RealmCommandTarget; each checkIfValid call
        // throws if this Realm can no longer be used.
        Realm realm = ((RealmCommandTarget) store.command).realm;
        realm.checkIfValid();
        DescriptorOrdering ordering = new DescriptorOrdering();
        RealmObjectSchema schema;
        TableQuery query;
        // Builds a fresh where-query over the ConversationObject table; the same pattern repeats
        // for the history list and in updateBadge.
        if (!RealmModel.class.isAssignableFrom(ConversationObject.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.schema.getSchemaForClass(ConversationObject.class);
            Table table = schema.table;
            long wherePtr = table.nativeWhere(table.nativePtr);
            query = new TableQuery(table.context, table, wherePtr);
        }
        // The filter value is fixed to FALSE, so the equality branch runs and only rows whose
        // isGroup column is false match.
        Boolean isGroup = Boolean.FALSE;
        realm.checkIfValid();
        FieldDescriptor groupField = schema.getFieldDescriptors("isGroup", RealmFieldType.BOOLEAN);
        if (isGroup == null) {
            query.isNull(groupField.getColumnKeys(), groupField.getNativeTablePointers());
        } else {
            long[] columnKeys = groupField.getColumnKeys();
            long[] tablePointers = groupField.getNativeTablePointers();
            query.nativeEqual(query.nativePtr, columnKeys, tablePointers, false);
            query.queryValidated = false;
        }
        // Sort keys apply in order: rows (active, 500), (inactive, 900) and (active, 100) come out
        // as active 500, active 100, inactive 900.
        String[] sortFields = {"isActive", "lastTimeChat"};
        Sort[] sortOrders = {descending, descending};
        realm.checkIfValid();
        QueryDescriptor sortDescriptor = QueryDescriptor.getInstanceForSort(new SchemaConnector(realm.getSchema()), query.table, sortFields, sortOrders);
        if (ordering.sortDefined) {
            throw new IllegalStateException("A sorting order was already defined. It cannot be redefined");
        }
        // The ordering was just created, so the guard above passes; sortDefined is then set so
        // this ordering rejects a second sort.
        DescriptorOrdering.nativeAppendSort(ordering.nativePtr, sortDescriptor);
        ordering.sortDefined = true;
        realm.checkIfValid();
        OsSharedRealm sharedRealm = realm.sharedRealm;
        query.validateQuery();
        // The query and the ordering are combined into native results bound to the shared Realm,
        // then wrapped as RealmResults of ConversationObject.
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
        OsResults osResults = new OsResults(sharedRealm, query.table, resultsPtr);
        OrderedRealmCollectionImpl activeConversationObjects = new RealmResults<>(realm, osResults, ConversationObject.class);
        activeConversationObjects.baseRealm.checkIfValid();
        OsResults activeResults = activeConversationObjects.osResults;
        // Results that are not yet loaded are evaluated now, so the iterator below sees the
        // matched rows.
        if (!activeResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(activeResults.nativePtr, false);
            activeResults.notifyChangeListeners(0L);
        }
        OsResults.Iterator activeIterator = activeConversationObjects.new RealmCollectionIterator();
        while (activeIterator.hasNext()) {
            ConversationObject object = (ConversationObject) activeIterator.next();
            activeConversations.add(new ConversationModel(object));
        }

        // all conversations, newest first
        ArrayList historyConversations = new ArrayList<>();
        // The second query reads the same Realm with no filter, so group and one-to-one
        // conversations both appear, newest lastTimeChat first.
        Realm historyRealm = ((RealmCommandTarget) store.command).realm;
        historyRealm.checkIfValid();
        DescriptorOrdering historyOrdering = new DescriptorOrdering();
        TableQuery historyQuery;
        if (!RealmModel.class.isAssignableFrom(ConversationObject.class)) {
            historyQuery = null;
        } else {
            Table table = historyRealm.schema.getSchemaForClass(ConversationObject.class).table;
            long wherePtr = table.nativeWhere(table.nativePtr);
            historyQuery = new TableQuery(table.context, table, wherePtr);
        }
        String[] historySortFields = {"lastTimeChat"};
        Sort[] historySortOrders = {descending};
        historyRealm.checkIfValid();
        QueryDescriptor historySortDescriptor = QueryDescriptor.getInstanceForSort(new SchemaConnector(historyRealm.getSchema()), historyQuery.table, historySortFields, historySortOrders);
        if (historyOrdering.sortDefined) {
            throw new IllegalStateException("A sorting order was already defined. It cannot be redefined");
        }
        DescriptorOrdering.nativeAppendSort(historyOrdering.nativePtr, historySortDescriptor);
        historyOrdering.sortDefined = true;
        historyRealm.checkIfValid();
        OsSharedRealm historySharedRealm = historyRealm.sharedRealm;
        historyQuery.validateQuery();
        long historyResultsPtr = OsResults.nativeCreateResults(historySharedRealm.getNativePtr(), historyQuery.nativePtr, historyOrdering.nativePtr);
        OsResults historyOsResults = new OsResults(historySharedRealm, historyQuery.table, historyResultsPtr);
        OrderedRealmCollectionImpl historyConversationObjects = new RealmResults<>(historyRealm, historyOsResults, ConversationObject.class);
        historyConversationObjects.baseRealm.checkIfValid();
        OsResults historyResults = historyConversationObjects.osResults;
        if (!historyResults.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(historyResults.nativePtr, false);
            historyResults.notifyChangeListeners(0L);
        }
        OsResults.Iterator historyIterator = historyConversationObjects.new RealmCollectionIterator();
        while (historyIterator.hasNext()) {
            ConversationObject object = (ConversationObject) historyIterator.next();
            historyConversations.add(new ConversationModel(object));
        }

        if(mainActivity != null){
            // A null entry goes at index 0 of the horizontal list only, so its real conversations
            // start at index 1; the vertical list has no such entry.
            activeConversations.add(0, null);
            // Each adapter is cleared and notified, then refilled and notified again, so its list
            // is replaced whole rather than merged.
            mainActivity.horizontalAdapter.items.clear();
            mainActivity.horizontalAdapter.notifyDataSetChanged();
            mainActivity.horizontalAdapter.items.addAll(activeConversations);
            mainActivity.horizontalAdapter.notifyDataSetChanged();
            mainActivity.verticalAdapter.items.clear();
            mainActivity.verticalAdapter.notifyDataSetChanged();
            mainActivity.verticalAdapter.items.addAll(historyConversations);
            mainActivity.verticalAdapter.notifyDataSetChanged();
        }

        // Runs even when mainActivity is null; in that case it only performs the count.
        updateBadge();
    }

    /**
     * Counts conversations whose status equals 2 and shows that count on the main screen's bottom
     * badge.
     */
    public void updateBadge(){
        // counts conversations with status 2
        Realm realm = ((RealmCommandTarget) store.command).realm;
        realm.checkIfValid();
        // No sort is added to this ordering, because only the number of matches is used.
        DescriptorOrdering ordering = new DescriptorOrdering();
        RealmObjectSchema schema;
        TableQuery query;
        if (!RealmModel.class.isAssignableFrom(ConversationObject.class)) {
            schema = null;
            query = null;
        } else {
            schema = realm.schema.getSchemaForClass(ConversationObject.class);
            Table table = schema.table;
            long wherePtr = table.nativeWhere(table.nativePtr);
            query = new TableQuery(table.context, table, wherePtr);
        }
        // Fixed to 2, so the equality branch runs; the int is widened to long for the native
        // comparison.
        Integer status = 2;
        realm.checkIfValid();
        FieldDescriptor statusField = schema.getFieldDescriptors("status", RealmFieldType.INTEGER);
        if (status == null) {
            query.isNull(statusField.getColumnKeys(), statusField.getNativeTablePointers());
        } else {
            long[] columnKeys = statusField.getColumnKeys();
            long[] tablePointers = statusField.getNativeTablePointers();
            long value = status.intValue();
            query.nativeEqual(query.nativePtr, columnKeys, tablePointers, value);
            query.queryValidated = false;
        }
        realm.checkIfValid();
        OsSharedRealm sharedRealm = realm.sharedRealm;
        query.validateQuery();
        long resultsPtr = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
        OsResults osResults = new OsResults(sharedRealm, query.table, resultsPtr);
        OrderedRealmCollectionImpl conversationObjects = new RealmResults<>(realm, osResults, ConversationObject.class);
        conversationObjects.baseRealm.checkIfValid();
        OsResults results = conversationObjects.osResults;
        if (!results.loaded) {
            OsResults.nativeEvaluateQueryIfNeeded(results.nativePtr, false);
            results.notifyChangeListeners(0L);
        }
        // The badge is hidden when there are no matches; otherwise it is shown with the count.
        int size = conversationObjects.size();
        if(mainActivity != null){
            mainActivity.bottomBinding.badge.setVisibility(
                    size == 0 ? View.GONE : View.VISIBLE
            );
            // Counts up to 99 show as digits and 100 or more show "99+": 99 reads "99" and 150
            // reads "99+".
            if(size < 100){
                mainActivity.bottomBinding.badge.setText(String.valueOf(size));
            }else{
                mainActivity.bottomBinding.badge.setText("99+");
            }
        }
    }

}
