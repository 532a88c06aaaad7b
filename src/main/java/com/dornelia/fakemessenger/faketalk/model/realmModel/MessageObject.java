/*
 * Holds one chat message in a form Realm can store: timestamp, text, a sent-or-received flag,
 * type, owning user id, emoji and status. An object built from a MessageModel keeps its values in
 * the plain fields. A stored message is a proxy subclass whose realmGet$ and realmSet$ overrides
 * use its row instead. The public getters call only the realmGet$ methods, so they read the same
 * way for both kinds.
 */
package com.dornelia.fakemessenger.faketalk.model.realmModel;

import com.dornelia.fakemessenger.faketalk.model.MessageModel;

import io.realm.RealmObject;
import io.realm.com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored form of MessageModel. Every accessor goes through the realmGet$ /
 * realmSet$ methods, which the proxy of a stored message overrides to use its row.
 */
public class MessageObject extends RealmObject implements com_dornelia_fakemessenger_faketalk_model_realmModel_MessageObjectRealmProxyInterface {
    private long dateTime;
    private String chatContent;
    private boolean isSend;
    private int type;
    private long userOwn;
    private int emoji;
    private int status;

    /**
     * A proxy subclass reaches this constructor through its implicit super call. On a plain
     * instance the check is false, and every field keeps its Java default of 0, false or null.
     */
    public MessageObject() {
        // A proxy takes its realm and row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Writes the fields directly, not through realmSet$, so the result is a plain object with no
     * realm behind it. Its getters return exactly the date, text, direction, type, owner and
     * status taken from the model.
     */
    public MessageObject(MessageModel model) {
        this.dateTime = model.getDateTime();
        this.chatContent = model.getChatContent();
        this.isSend = model.isSend();
        this.type = model.getType();
        this.userOwn = model.getUserOwn();
        this.status = model.getStatus();
    }

    public long getDateTime() {
        return realmGet$dateTime();
    }

    public String getChatContent() {
        return realmGet$chatContent();
    }

    public boolean isSend() {
        return realmGet$isSend();
    }

    public int getType() {
        return realmGet$type();
    }

    public long getUserOwn() {
        return realmGet$userOwn();
    }

    public int getStatus() {
        return realmGet$status();
    }

    /**
     * Without a proxy, each realmGet$ just returns its field, so getters on an object made with
     * new never touch a realm.
     */
    @Override
    public long realmGet$dateTime() {
        return dateTime;
    }

    public void realmSet$dateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String realmGet$chatContent() {
        return chatContent;
    }

    public void realmSet$chatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    @Override
    public boolean realmGet$isSend() {
        return isSend;
    }

    public void realmSet$isSend(boolean isSend) {
        this.isSend = isSend;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public long realmGet$userOwn() {
        return userOwn;
    }

    public void realmSet$userOwn(long userOwn) {
        this.userOwn = userOwn;
    }

    @Override
    public int realmGet$emoji() {
        return emoji;
    }

    public void realmSet$emoji(int emoji) {
        this.emoji = emoji;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    public void realmSet$status(int status) {
        this.status = status;
    }
}
