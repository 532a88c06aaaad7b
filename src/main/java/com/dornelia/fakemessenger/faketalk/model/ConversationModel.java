/*
 * In-memory conversation handed between screens. It is Serializable, so it can travel as an Intent
 * or Bundle extra. One constructor copies a stored ConversationObject into new message and member
 * lists, and ConversationObject's constructor copies the other way, so a new field has to be added
 * to both. Both lists start empty rather than null, so a fresh model can be iterated at once.
 */
package com.dornelia.fakemessenger.faketalk.model;

import com.dornelia.fakemessenger.faketalk.model.realmModel.ConversationObject;
import com.dornelia.fakemessenger.faketalk.model.realmModel.MessageObject;
import com.dornelia.fakemessenger.faketalk.model.realmModel.UserMessageObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A conversation as the screens use it: a one-to-one chat or a group, with its messages and
 * members. The stored form is ConversationObject; each converts into the other.
 */
public class ConversationModel implements Serializable {
    private long id;
    private String name;
    private String image;
    private String color;
    private String friendOn;
    private String liveIn;
    /**
     * group, active and block match the stored isGroup, isActive and isBlock.
     */
    private boolean group;
    private boolean active;
    private boolean block;
    private int status;
    private long lastTimeChat;
    private String timeActiveAgo;
    /**
     * Starts empty and has no setter, so callers add to the list that the getter returns.
     */
    private List<MessageModel> messageModels = new ArrayList<>();
    /**
     * Starts empty. setUserMessageModels replaces the whole list rather than copying into it.
     */
    private List<UserMessageModel> userMessageModels = new ArrayList<>();

    public ConversationModel() {
    }

    /** Copies a stored conversation, with its messages and members in stored order. */
    public ConversationModel(ConversationObject object) {
        this.id = object.getId();
        this.name = object.getName();
        this.image = object.getImage();
        this.color = object.getColor();
        this.friendOn = object.getFriendOn();
        this.liveIn = object.getLiveIn();
        this.group = object.isGroup();
        this.active = object.isActive();
        this.block = object.isBlock();
        this.status = object.getStatus();
        this.lastTimeChat = object.getLastTimeChat();
        this.timeActiveAgo = object.getTimeActiveAgo();
        // Stored order is kept, so index i here matches index i of the realm list. Each entry is a
        // new MessageModel holding copied values, not the row itself.
        for (MessageObject messageObject : object.getMessageObjects()) {
            MessageModel message = new MessageModel();
            message.setType(messageObject.getType());
            message.setChatContent(messageObject.getChatContent());
            message.setSend(messageObject.isSend());
            // userOwn keeps the member id that findUser later matches against.
            message.setUserOwn(messageObject.getUserOwn());
            message.setDateTime(messageObject.getDateTime());
            message.setStatus(messageObject.getStatus());
            messageModels.add(message);
        }
        // Only id, name and avatar are copied for each member.
        for (UserMessageObject userMessageObject : object.getUserMessageObjects()) {
            UserMessageModel user = new UserMessageModel();
            user.setId(userMessageObject.getId());
            user.setName(userMessageObject.getName());
            user.setAvatar(userMessageObject.getAvatar());
            userMessageModels.add(user);
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFriendOn() {
        return friendOn;
    }

    public void setFriendOn(String friendOn) {
        this.friendOn = friendOn;
    }

    public String getLiveIn() {
        return liveIn;
    }

    public void setLiveIn(String liveIn) {
        this.liveIn = liveIn;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isBlock() {
        return block;
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastTimeChat() {
        return lastTimeChat;
    }

    public void setLastTimeChat(long lastTimeChat) {
        this.lastTimeChat = lastTimeChat;
    }

    public String getTimeActiveAgo() {
        return timeActiveAgo;
    }

    public void setTimeActiveAgo(String timeActiveAgo) {
        this.timeActiveAgo = timeActiveAgo;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this model.
     */
    public List<MessageModel> getMessageModels() {
        return messageModels;
    }

    public List<UserMessageModel> getUserMessageModels() {
        return userMessageModels;
    }

    /**
     * Stores the given reference as it is.
     */
    public void setUserMessageModels(List<UserMessageModel> userMessageModels) {
        this.userMessageModels = userMessageModels;
    }
}
