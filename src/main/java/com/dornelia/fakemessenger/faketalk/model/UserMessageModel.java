/*
 * Serializable record of one member: id, display name and avatar path. The path is what
 * AppUtils.loadImage loads.
 */
package com.dornelia.fakemessenger.faketalk.model;

import java.io.Serializable;

/**
 * A member of a conversation: the one other person of a one-to-one chat (sharing the
 * conversation's id), or one member of a group.
 */
public class UserMessageModel implements Serializable {
    /**
     * Matched against MessageModel userOwn by findUser, where the first member with that id wins.
     */
    private long id;
    private String name;
    private String avatar;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
