/*
 * Writes the friend-on and live-in values from the profile dialog into the conversation, redraws
 * item 0 of the message list, saves the conversation if a saver exists and dismisses the dialog.
 */
package app.chat.detail.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.SubmitCallback;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.HashMap;

public final class ProfileSaveCallback implements SubmitCallback {
   public final ConversationDetailActivity activity;

   @Override
   public final void onSubmit(BaseDialog dialog, HashMap data) {
      ConversationDetailActivity activity = this.activity;
      // A missing key stores null in the conversation, because HashMap.get returns null for it.
      activity.conversation.setFriendOn((String)data.get("friend on"));
      activity.conversation.setLiveIn((String)data.get("live in"));
      RecyclerView.Adapter adapter = activity.messageList;
      if (adapter != null) {
         adapter.notifyItemChanged(0);
      }

      ConversationSaver saver = activity.saver;
      if (saver != null) {
         saver.saveConversation(activity.conversation);
      }

      dialog.dismiss();
   }

   public ProfileSaveCallback(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
