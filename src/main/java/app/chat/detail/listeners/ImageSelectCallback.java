/*
 * Sets a picked image as the conversation's picture, refreshes the header, redraws messages for
 * non-group conversations, then saves the conversation when a saver exists.
 */
package app.chat.detail.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.media.BaseMediaActivity;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

public final class ImageSelectCallback implements BaseMediaActivity.ImageCallback {
   public final ConversationDetailActivity activity;

   @Override
   public final void onImageSelected(final String imagePath) {
      ConversationDetailActivity activity = this.activity;
      activity.conversation.setImage(imagePath);
      activity.updateHeader();
      // Group conversations skip the list redraw; for them only the header is updated.
      if (!activity.conversation.isGroup()) {
         RecyclerView.Adapter adapter = activity.messageList;
         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }

      ConversationSaver saver = activity.saver;
      if (saver != null) {
         saver.saveConversation(activity.conversation);
      }

   }

   public ImageSelectCallback(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
