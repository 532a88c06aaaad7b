/*
 * Realm-stored conversation whose messages and members are RealmLists. The public getters never
 * read fields directly. Each calls a realmGet$ method, which returns the field on an unmanaged
 * object and which the managed proxy replaces with a read from its row. The copy constructor turns
 * a ConversationModel into a new unmanaged object, with both lists filled in order, ready to be
 * written. No setters are declared here.
 */
package com.dornelia.fakemessenger.faketalk.model.realmModel;

import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_dornelia_fakemessenger_faketalk_model_realmModel_ConversationObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored form of ConversationModel; id is its primary key. Every getter goes through the
 * realmGet$ methods, which the proxy of a stored conversation overrides to use its row.
 */
public class ConversationObject extends RealmObject implements com_dornelia_fakemessenger_faketalk_model_realmModel_ConversationObjectRealmProxyInterface {
    /**
     * Writing a copy whose id already exists either replaces that row or fails, depending on which
     * Realm copy call is used.
     */
    private long id;
    private String name;
    private String image;
    private String color;
    private String friendOn;
    private String liveIn;
    /**
     * Stored under is-prefixed names, while ConversationModel uses group, block and active.
     */
    private boolean isGroup;
    private boolean isBlock;
    private long lastTimeChat;
    private boolean isActive;
    private String timeActiveAgo;
    private int status;
    /**
     * Null on an object built with the no-argument constructor until something sets it. The copy
     * constructor always creates both lists.
     */
    private RealmList<MessageObject> messageObjects;
    private RealmList<UserMessageObject> userMessageObjects;

    public ConversationObject() {
        // A proxy takes its realm and row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** Copies the model, with its messages and members in order. */
    public ConversationObject(ConversationModel model) {
        this.id = model.getId();
        this.name = model.getName();
        this.image = model.getImage();
        this.color = model.getColor();
        this.friendOn = model.getFriendOn();
        this.liveIn = model.getLiveIn();
        this.isGroup = model.isGroup();
        this.isBlock = model.isBlock();
        this.lastTimeChat = model.getLastTimeChat();
        this.isActive = model.isActive();
        this.timeActiveAgo = model.getTimeActiveAgo();
        this.status = model.getStatus();
        // A new RealmList is unmanaged and holds new MessageObject copies until the whole object
        // is written.
        this.messageObjects = new RealmList<>();
        for (MessageModel message : model.getMessageModels()) {
            // Keeps the order of the model's messages.
            messageObjects.add(new MessageObject(message));
        }
        this.userMessageObjects = new RealmList<>();
        for (UserMessageModel user : model.getUserMessageModels()) {
            userMessageObjects.add(new UserMessageObject(user));
        }
    }

    /**
     * Going through realmGet$ lets a managed proxy return the row's value instead of the Java
     * field.
     */
    public long getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getColor() {
        return realmGet$color();
    }

    public String getFriendOn() {
        return realmGet$friendOn();
    }

    public String getLiveIn() {
        return realmGet$liveIn();
    }

    public boolean isGroup() {
        return realmGet$isGroup();
    }

    public boolean isBlock() {
        return realmGet$isBlock();
    }

    public long getLastTimeChat() {
        return realmGet$lastTimeChat();
    }

    public boolean isActive() {
        return realmGet$isActive();
    }

    public String getTimeActiveAgo() {
        return realmGet$timeActiveAgo();
    }

    public int getStatus() {
        return realmGet$status();
    }

    /**
     * On a managed object this is the live list, and changes to it go to the realm inside a write
     * transaction.
     */
    public RealmList<MessageObject> getMessageObjects() {
        return realmGet$messageObjects();
    }

    public RealmList<UserMessageObject> getUserMessageObjects() {
        return realmGet$userMessageObjects();
    }

    /**
     * Plain field read that a managed proxy overrides to read its row, which is why the getters
     * above must call these methods instead of touching fields.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public String realmGet$friendOn() {
        return friendOn;
    }

    @Override
    public String realmGet$liveIn() {
        return liveIn;
    }

    @Override
    public boolean realmGet$isGroup() {
        return isGroup;
    }

    @Override
    public boolean realmGet$isBlock() {
        return isBlock;
    }

    @Override
    public long realmGet$lastTimeChat() {
        return lastTimeChat;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public String realmGet$timeActiveAgo() {
        return timeActiveAgo;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public RealmList<MessageObject> realmGet$messageObjects() {
        return messageObjects;
    }

    @Override
    public RealmList<UserMessageObject> realmGet$userMessageObjects() {
        return userMessageObjects;
    }
}
