/*
 * Callback type that receives a user message model.
 */
package app.chat.detail.listeners;

import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;

public interface UserMessageListener {
    void onUserMessage(UserMessageModel userMessageModel);
}
