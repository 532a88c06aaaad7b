/*
 * Applies the edited text from the edit dialog to the captured message, saves the conversation if
 * a saver exists, redraws the whole list and dismisses the dialog.
 */
package app.chat.detail.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.HashMap;
import java.util.Objects;

public final class EditMessageCallback implements SubmitCallback {
   public final ConversationDetailActivity activity;
   public final MessageModel message;

   @Override
   public final void onSubmit(BaseDialog dialog, HashMap data) {
      ConversationDetailActivity activity = this.activity;
      MessageModel message = this.message;
      Objects.requireNonNull(activity);
      // The text is read under the "message content" key; a missing key gives null content because
      // HashMap.get returns null.
      message.setChatContent((String)data.get("message content"));
      ConversationSaver saver = activity.saver;
      if (saver != null) {
         saver.saveConversation(activity.conversation);
      }

      // The message is edited in place without knowing its position, so a full data-set refresh is
      // used.
      RecyclerView.Adapter adapter = activity.messageList;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      dialog.dismiss();
   }

   public EditMessageCallback(ConversationDetailActivity activity, MessageModel message) {
      this.activity = activity;
      this.message = message;
   }
}
