/*
 * Handles taps on message list items. A type of -1 opens the profile editor, seeded with the
 * conversation's friend-on and live-in values and saved through ProfileSaveCallback. Any other
 * type shows the message popup menu, with items hidden by message type and group status. That menu
 * is wired to a MessageMenuListener for the tapped index and message.
 */
package app.chat.detail.listeners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.chat.adapter.MessageListAdapter;
import app.ui.dialog.EditProfileDialog;
import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

public final class MessageItemClickListener implements MessageListAdapter.MessageListener {
   public final ConversationDetailActivity activity;

   public final void onMessageAction(int index, int type, View view) {
      ConversationDetailActivity activity = this.activity;
      // A type of -1 opens the profile editor instead of the message menu.
      if (type == -1) {
         EditProfileDialog.EditProfileArgs args = new EditProfileDialog.EditProfileArgs();
         args.friendOn = activity.conversation.getFriendOn();
         args.liveIn = activity.conversation.getLiveIn();
         args.title = activity.getString(R.string.edit_profile);
         String positiveText = activity.getString(R.string.ok);
         ProfileSaveCallback callback = new ProfileSaveCallback(activity);
         args.positiveText = positiveText;
         args.callback = callback;
         String negativeText = activity.getString(R.string.cancel);
         CancelDialogListener dismissListener = CancelDialogListener.INSTANCE;
         args.negativeText = negativeText;
         args.dismissListener = dismissListener;
         new EditProfileDialog(args).show(activity.getSupportFragmentManager(), EditProfileDialog.class.getName());
      } else {
         // The message is fetched by index before the menu opens, so the menu listener holds both
         // the position and the object.
         MessageModel message = activity.messages.get(index);
         PopupMenu popup = new PopupMenu(activity, view);
         popup.getMenuInflater().inflate(R.menu.menu_item_message, popup.getMenu());
         // Types 3 through 6 cannot be edited; for example, a type 4 message created by
         // AddMessageCallback shows no edit item.
         if (type == 3 || type == 4 || type == 5 || type == 6) {
            popup.getMenu().findItem(R.id.menu_edit).setVisible(false);
         }

         // Types 6 and 2 lose the remove item; type 6 is what MessageMenuListener sets on removal,
         // so a removed message cannot be removed again.
         if (type == 6 || type == 2) {
            popup.getMenu().findItem(R.id.menu_remove_message).setVisible(false);
         }

         // In group conversations, and for type 2, removal and all four status items are hidden.
         if (activity.conversation.isGroup() || type == 2) {
            popup.getMenu().findItem(R.id.menu_remove_message).setVisible(false);
            popup.getMenu().findItem(R.id.menu_set_seen).setVisible(false);
            popup.getMenu().findItem(R.id.menu_set_received).setVisible(false);
            popup.getMenu().findItem(R.id.menu_not_send).setVisible(false);
            popup.getMenu().findItem(R.id.menu_not_received).setVisible(false);
         }

         popup.setOnMenuItemClickListener(new MessageMenuListener(activity, index, message));
         popup.show();
      }

   }

   public MessageItemClickListener(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
