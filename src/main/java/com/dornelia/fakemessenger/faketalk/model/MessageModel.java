/*
 * Serializable record for one message. type and status are the int codes listed above, send marks
 * direction, userOwn holds the sender's member id and dateTime a timestamp. The ConversationModel
 * constructor copies these six fields one by one from the stored form.
 */
package com.dornelia.fakemessenger.faketalk.model;

import java.io.Serializable;

/**
 * One message of a conversation. Type: -1 header row, 1 text, 2 date/time, 3 voice, 4 sticker,
 * 5 image, 6 removed. Status: 1 seen, 2 received, 3 not sent, 4 not received.
 */
public class MessageModel implements Serializable {
    private int type;
    private String chatContent;
    private boolean send;
    /**
     * Compared with UserMessageModel ids by UserMessageHelper.findUser.
     */
    private long userOwn;
    private int status;
    /**
     * In milliseconds since the epoch when set by createMessage.
     */
    private long dateTime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public long getUserOwn() {
        return userOwn;
    }

    public void setUserOwn(long userOwn) {
        this.userOwn = userOwn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }
}
