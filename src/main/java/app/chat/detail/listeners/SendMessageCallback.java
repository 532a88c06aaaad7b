/*
 * Builds and posts the composed message once the activity supplies the resolved user. The content
 * comes from the image preview, the text input or the like sticker, checked in that order. The
 * message is appended, the conversation saved when a saver exists, and the list refreshed.
 */
package app.chat.detail.listeners;

import android.text.TextUtils;

import app.chat.util.UserMessageHelper;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.model.UserMessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

public final class SendMessageCallback implements UserMessageListener {
   public final ConversationDetailActivity activity;
   public final boolean send;

   @Override
   public final void onUserMessage(UserMessageModel userMessage) {
      ConversationDetailActivity activity = this.activity;
      boolean send = this.send;
      // With no pending image and no typed text, the like sticker is sent.
      String content = "sticker_like";
      int type = 4;
      // A visible preview wins over typed text: the pending image path is sent as type 5 and the
      // preview cleared, while any text stays in the input.
      if (activity.preview.container.isShown()) {
         content = activity.pendingImage;
         type = 5;
         activity.clearPreview();
      } else if (!TextUtils.isEmpty(activity.composer.input.getText().toString())) {
         content = activity.composer.input.getText().toString();
         type = 1;
         activity.composer.input.setText("");
      }

      MessageModel message = UserMessageHelper.createMessage(content, type);
      message.setSend(send);
      long owner;
      if (userMessage != null) {
         owner = userMessage.getId();
      } else {
         owner = activity.conversation.getId();
      }

      message.setUserOwn(owner);
      activity.messages.add(message);
      ConversationSaver saver = activity.saver;
      if (saver != null) {
         saver.saveConversation(activity.conversation);
      }

      activity.refreshMessages();
   }

   public SendMessageCallback(ConversationDetailActivity activity, boolean send) {
      this.activity = activity;
      this.send = send;
   }
}
