/*
 * Builds a message of type 4 from stored content once a user has been resolved, sets its send flag
 * and owner, appends it to the activity's message list and refreshes the display. Unlike the typed
 * and composed variants in this package, it does not pass the conversation to the saver.
 */
package app.chat.detail.listeners;

import app.chat.util.UserMessageHelper;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.Objects;

public final class AddMessageCallback implements UserMessageListener {
   public final ConversationDetailActivity activity;
   public final String content;
   public final boolean send;

   @Override
   public final void onUserMessage(UserMessageModel userMessage) {
      ConversationDetailActivity activity = this.activity;
      String content = this.content;
      boolean send = this.send;
      Objects.requireNonNull(activity);
      MessageModel message = UserMessageHelper.createMessage(content, 4);
      message.setSend(send);
      long owner;
      // A null user falls back to the conversation's own id as the message owner.
      if (userMessage != null) {
         owner = userMessage.getId();
      } else {
         owner = activity.conversation.getId();
      }

      message.setUserOwn(owner);
      activity.messages.add(message);
      activity.refreshMessages();
   }

   public AddMessageCallback(ConversationDetailActivity activity, String content, boolean send) {
      this.activity = activity;
      this.content = content;
      this.send = send;
   }
}
