/*
 * Static helpers for the conversation screens. createMessage gives a fresh message stamped with
 * the current time, findUser scans a member list by id, and colors holds the swatch palette.
 * colors is the only shared state.
 */
package app.chat.util;

import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

import java.util.List;

/**
 * Builds messages, finds a message's sender among the members, and holds the conversation colours.
 */
public class UserMessageHelper {
    /**
     * Colours offered in the conversation settings, in the order the swatches are shown.
     */
    public static String[] colors = {"#ffee58", "#ff7043", "#ef5350", "#ec407a", "#ab47bc", "#7e57c2",
            "#5c6bc0", "#42a5f5", "#26c6da", "#26a69a", "#66bb6a", "#8d6e63"};

    /**
     * Returns a new message of the given type and content, stamped with the current time. The caller
     * sets the direction and the owner.
     */
    public static MessageModel createMessage(String content, int type) {
        MessageModel message = new MessageModel();
        message.setType(type);
        message.setChatContent(content);
        // Milliseconds since the epoch.
        message.setDateTime(System.currentTimeMillis());
        return message;
    }

    /**
     * Returns the member whose id is userOwn, or null when none has it.
     */
    public static UserMessageModel findUser(long userOwn, List<UserMessageModel> users) {
        // A linear scan that returns the first match, so with duplicate ids the earlier member
        // wins. An empty list gives null.
        for (UserMessageModel user : users) {
            if (user.getId() == userOwn) {
                return user;
            }
        }
        return null;
    }
}
