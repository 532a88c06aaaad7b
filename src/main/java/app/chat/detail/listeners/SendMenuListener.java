/*
 * Maps the send popup choice to a flag: the menu_send item gives true and any other item gives
 * false. It then asks the activity to send, with a SendMessageCallback carrying that flag, and
 * always reports the click as handled.
 */
package app.chat.detail.listeners;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.Objects;

public final class SendMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final ConversationDetailActivity activity;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ConversationDetailActivity activity = this.activity;
      Objects.requireNonNull(activity);
      boolean send;
      if (item.getItemId() == R.id.menu_send) {
         send = true;
      } else {
         send = false;
      }

      activity.sendMessage(send, new SendMessageCallback(activity, send));
      return true;
   }

   public SendMenuListener(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
