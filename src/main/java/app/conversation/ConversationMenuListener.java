/*
 * Handles the long-press popup menu for one conversation row, using the activity, the row's model
 * and its adapter position captured when it is built. Delete runs a Realm query for the stored
 * ConversationObject with the same id and deletes the first match in a transaction. It then
 * reloads the list and shows a toast. Each of the four status items passes a status code to the
 * presenter, redraws only that row, and then updates the badge. Every path returns true, so the
 * menu click is always consumed.
 */
package app.conversation;

import androidx.appcompat.widget.PopupMenu;

import android.view.MenuItem;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;
import com.dornelia.fakemessenger.faketalk.ui.mainScreen.MainActivity;

import app.realm.transaction.RealmCommandTarget;
import app.realm.transaction.RealmDeleteTransaction;
import app.realm.transaction.conversation.ConversationWriter;

import io.realm.RealmModel;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.OrderedRealmCollectionImpl;
import io.realm.internal.fields.FieldDescriptor;
import io.realm.Realm;

import io.realm.RealmFieldType;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.core.DescriptorOrdering;

public final class ConversationMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;
    public final ConversationModel conversation;
    /**
     * Adapter position used to redraw just this row after a status change.
     */
    public final int position;

    public ConversationMenuListener(MainActivity mainActivity, ConversationModel conversationModel, int i) {
        this.activity = mainActivity;
        this.conversation = conversationModel;
        this.position = i;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ConversationManager conversationManager;
        MainActivity mainActivity = this.activity;
        ConversationModel conversationModel = this.conversation;
        int i = this.position;
        ConversationManager conversationManager2 = mainActivity.presenter;
        // With no presenter nothing changes, but the click is still reported as handled.
        if (conversationManager2 != null) {
            switch (menuItem.getItemId()) {
                case R.id.menu_delete: {
                    ConversationManager conversationManager3 = mainActivity.presenter;
                    ConversationWriter conversationWriter = conversationManager3.store;
                    // The writer's command is cast to RealmCommandTarget to reach its Realm;
                    // another command type would throw a ClassCastException here.
                    Realm realm = ((RealmCommandTarget) conversationWriter.command).realm;
                    // Fails early if this Realm instance can no longer be used.
                    realm.checkIfValid();
                    // Queries the stored conversation whose "id" matches this conversation
                    DescriptorOrdering ordering = new DescriptorOrdering();
                    RealmObjectSchema schema;
                    TableQuery query;
                    if (!RealmModel.class.isAssignableFrom(ConversationObject.class)) {
                        schema = null;
                        query = null;
                    } else {
                        schema = realm.schema.getSchemaForClass(ConversationObject.class);
                        Table table = schema.table;
                        // Opens a native query that covers every row of the ConversationObject
                        // table; the id filter is added below.
                        long nativeWhere = table.nativeWhere(table.nativePtr);
                        query = new TableQuery(table.context, table, nativeWhere);
                    }
                    Long id = conversationModel.getId();
                    realm.checkIfValid();
                    // Resolves "id" as an integer column, giving the column keys and table
                    // pointers that the native filters need.
                    FieldDescriptor descriptor = schema.getFieldDescriptors("id", RealmFieldType.INTEGER);
                    if (id == null) {
                        // A model with a null id matches stored rows whose id is null.
                        query.isNull(descriptor.getColumnKeys(), descriptor.getNativeTablePointers());
                    } else {
                        long[] columnKeys = descriptor.getColumnKeys();
                        long[] tablePointers = descriptor.getNativeTablePointers();
                        long longValue = id;
                        query.nativeEqual(query.nativePtr, columnKeys, tablePointers, longValue);
                        // Clearing the flag makes validateQuery below check the query again now
                        // that a condition has been added.
                        query.queryValidated = false;
                    }
                    realm.checkIfValid();
                    OsSharedRealm sharedRealm = realm.sharedRealm;
                    int resultsFlag = OsResults.MODE_EMPTY;
                    query.validateQuery();
                    // The ordering has no sort descriptors, so results come back in the table's
                    // own order.
                    long nativeCreateResults = OsResults.nativeCreateResults(sharedRealm.getNativePtr(), query.nativePtr, ordering.nativePtr);
                    OsResults osResults = new OsResults(sharedRealm, query.table, nativeCreateResults);
                    OrderedRealmCollectionImpl collection = new RealmResults<>(realm, osResults, ConversationObject.class);
                    collection.baseRealm.checkIfValid();
                    OsResults loadedResults = collection.osResults;
                    // Forces the query to run if it has not loaded yet and notifies listeners, so
                    // get(0) reads evaluated results.
                    if (!loadedResults.loaded) {
                        OsResults.nativeEvaluateQueryIfNeeded(loadedResults.nativePtr, false);
                        loadedResults.notifyChangeListeners(0L);
                    }
                    // Takes the first match, so if several rows share the id, only that one is
                    // deleted.
                    ConversationObject object = (ConversationObject) collection.get(0);
                    RealmCommandTarget commandTarget = (RealmCommandTarget) conversationWriter.command;
                    // executeTransaction runs the delete synchronously inside a write transaction
                    // on the writer's Realm.
                    commandTarget.realm.executeTransaction(new RealmDeleteTransaction(object));
                    // The reload, not an item notification, makes the deleted row leave the list;
                    // this path returns before the badge update.
                    conversationManager3.reloadConversations();
                    MainActivity host = conversationManager3.mainActivity;
                    if (host != null) {
                        // The toast is shown only while the presenter still holds its activity.
                        host.showToast(host.getString(R.string.delete_conversation_success));
                    }
                    return true;
                }
                case R.id.menu_not_received:
                    // The presenter receives the status code for this item;
                    // notifyItemRangeChanged(i, 1) then redraws only the tapped row.
                    conversationManager2.updateStatus(conversationModel, 4);
                    mainActivity.verticalAdapter.notifyItemRangeChanged(i, 1);
                    // Break leads to updateBadge below; the return skips it when the presenter
                    // is gone by now.
                    conversationManager = mainActivity.presenter;
                    if (conversationManager != null) {
                        break;
                    }
                    return true;
                case R.id.menu_not_send:
                    conversationManager2.updateStatus(conversationModel, 3);
                    mainActivity.verticalAdapter.notifyItemRangeChanged(i, 1);
                    conversationManager = mainActivity.presenter;
                    if (conversationManager != null) {
                        break;
                    }
                    return true;
                case R.id.menu_set_received:
                    conversationManager2.updateStatus(conversationModel, 2);
                    mainActivity.verticalAdapter.notifyItemRangeChanged(i, 1);
                    conversationManager = mainActivity.presenter;
                    if (conversationManager != null) {
                        break;
                    }
                    return true;
                case R.id.menu_set_seen:
                    conversationManager2.updateStatus(conversationModel, 1);
                    mainActivity.verticalAdapter.notifyItemRangeChanged(i, 1);
                    conversationManager = mainActivity.presenter;
                    if (conversationManager != null) {
                        break;
                    }
                    return true;
                default:
                    return true;
            }
            // Reached only from the four status items, after their row has been redrawn.
            conversationManager.updateBadge();
        }
        return true;
    }
}
