/*
 * Receives the resolved user after SendTypeCallback asks the activity to send. It builds a type 3
 * message from the dialog content, assigns the owner and the boxed send flag, and appends the
 * message. It then persists the conversation through the saver when one exists and refreshes the
 * list.
 */
package app.chat.detail.listeners;

import app.chat.util.UserMessageHelper;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.Objects;

public final class AddTypedMessageCallback implements UserMessageListener {
   public final ConversationDetailActivity activity;
   public final String content;
   public final Boolean send;

   @Override
   public final void onUserMessage(UserMessageModel userMessage) {
      ConversationDetailActivity activity = this.activity;
      String content = this.content;
      Boolean send = this.send;
      Objects.requireNonNull(activity);
      MessageModel message = UserMessageHelper.createMessage(content, 3);
      long owner;
      // With no user, the conversation id becomes the owner.
      if (userMessage != null) {
         owner = userMessage.getId();
      } else {
         owner = activity.conversation.getId();
      }

      message.setUserOwn(owner);
      message.setSend(send);
      activity.messages.add(message);
      // Saving is skipped when the activity has no saver; the message is still appended and shown
      // after the refresh.
      ConversationSaver saver = activity.saver;
      if (saver != null) {
         saver.saveConversation(activity.conversation);
      }

      activity.refreshMessages();
   }

   public AddTypedMessageCallback(ConversationDetailActivity activity, String content, Boolean send) {
      this.activity = activity;
      this.content = content;
      this.send = send;
   }
}
