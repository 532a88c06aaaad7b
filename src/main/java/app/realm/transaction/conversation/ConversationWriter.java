/*
 * Writes conversation models to the Realm opened by RealmSetup, through a shared instance created
 * on first use. The first getInstance call wraps RealmSetup.realm in a RealmCommandTarget, and
 * reading that field runs the static block of RealmSetup. insert then runs a
 * RealmInsertTransaction on that Realm.
 */
package app.realm.transaction.conversation;

import app.realm.transaction.RealmCommand;
import app.realm.transaction.RealmCommandTarget;
import app.realm.transaction.RealmInsertTransaction;
import app.realm.transaction.RealmSetup;

import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;

import io.realm.RealmObject;

import java.util.Objects;

public class ConversationWriter {
    public RealmCommand command;
    public static ConversationWriter instance;

    public ConversationWriter(RealmCommand<ConversationObject> command) {
        this.command = command;
    }

    /**
     * Throws ClassCastException unless command is a RealmCommandTarget and model is a RealmObject. A
     * null model is passed on unchanged.
     */
    public void insert(Object model){
        RealmCommandTarget target = (RealmCommandTarget) this.command;
        Objects.requireNonNull(target);
        // executeTransaction runs the insert inside a write transaction, so the in-transaction
        // check passes. A null model fails there with IllegalArgumentException.
        target.realm.executeTransaction(new RealmInsertTransaction((RealmObject) model));
    }

    public static ConversationWriter getInstance(){
        if (instance==null){
            RealmCommandTarget<ConversationObject> target = new RealmCommandTarget<>(RealmSetup.realm);
            instance =  new ConversationWriter(target);
        }
        return instance;
    }
}
