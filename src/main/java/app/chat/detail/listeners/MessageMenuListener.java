/*
 * Performs the action picked from a message's popup menu, using the position and message captured
 * when the menu opened. Delete removes the entry by position and saves. Edit opens an
 * EditMessageDialog that reports through EditMessageCallback. The remaining items change the
 * message's status or type and redraw. Nothing happens while the activity has no saver, and every
 * branch returns true.
 */
package app.chat.detail.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.EditMessageDialog;
import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.MessageModel;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

public final class MessageMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final ConversationDetailActivity activity;
   public final int position;
   public final MessageModel message;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ConversationDetailActivity activity = this.activity;
      int position = this.position;
      MessageModel message = this.message;
      if (activity.saver != null) {
         RecyclerView.Adapter adapter;
         switch(item.getItemId()) {
         case R.id.menu_delete: {
            // Removal goes by the position captured when the menu opened; the conversation is
            // saved and the list fully redrawn because later items shift down by one.
            activity.messages.remove(position);
            ConversationSaver saver = activity.saver;
            if (saver != null) {
               saver.saveConversation(activity.conversation);
            }

            adapter = activity.messageList;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }

            return true;
         }
         case R.id.menu_edit: {
            // The dialog is prefilled with the current text; the change is applied only when
            // EditMessageCallback runs on submit.
            EditMessageDialog.EditMessageOptions options = new EditMessageDialog.EditMessageOptions();
            options.text = message.getChatContent();
            options.title = activity.getString(R.string.edit);
            String positiveText = activity.getString(R.string.ok);
            EditMessageCallback callback = new EditMessageCallback(activity, message);
            options.positiveText = positiveText;
            options.callback = callback;
            String negativeText = activity.getString(R.string.cancel);
            CloseDialogListener dismissListener = CloseDialogListener.INSTANCE;
            options.negativeText = negativeText;
            options.dismissListener = dismissListener;
            new EditMessageDialog(options).show(activity.getSupportFragmentManager(), EditMessageDialog.class.getName());
            return true;
         }
         case R.id.menu_not_received:
            // Status values per item: seen 1, received 2, not send 3, not received 4; each status
            // change redraws only the captured position.
            message.setStatus(4);
            adapter = activity.messageList;
            if (adapter != null) {
               adapter.notifyItemChanged(position);
            }

            return true;
         case R.id.menu_not_send:
            message.setStatus(3);
            adapter = activity.messageList;
            if (adapter != null) {
               adapter.notifyItemChanged(position);
            }

            return true;
         case R.id.menu_remove_message:
            // Remove message keeps the entry but sets its type to 6, which also hides edit and
            // remove for it in MessageItemClickListener; the whole list is redrawn.
            message.setType(6);
            adapter = activity.messageList;
            if (adapter != null) {
               adapter.notifyDataSetChanged();
            }

            return true;
         case R.id.menu_set_received:
            message.setStatus(2);
            adapter = activity.messageList;
            if (adapter != null) {
               adapter.notifyItemChanged(position);
            }

            return true;
         case R.id.menu_set_seen:
            message.setStatus(1);
            adapter = activity.messageList;
            if (adapter != null) {
               adapter.notifyItemChanged(position);
            }

            return true;
         // Unknown items are still reported as handled.
         default:
            return true;
         }
      } else {
         return true;
      }
   }

   public MessageMenuListener(ConversationDetailActivity activity, int position, MessageModel message) {
      this.activity = activity;
      this.position = position;
      this.message = message;
   }
}
