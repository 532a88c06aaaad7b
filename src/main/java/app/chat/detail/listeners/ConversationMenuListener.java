/*
 * Dispatches the conversation popup menu. The date/time and settings screens open behind an
 * interstitial ad. Other items launch member addition, toggle the blocked flag, or start an image
 * pick for the conversation picture after a storage permission request. No item acts while the
 * activity has no saver, and every path returns true.
 */
package app.chat.detail.listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ads.AdManager;

import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.model.ConversationModel;
import com.dornelia.fakemessenger.faketalk.ui.addMember.AddMemberActivity;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

public final class ConversationMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final ConversationDetailActivity activity;

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      ConversationDetailActivity activity = this.activity;
      if (activity.saver != null) {
         switch(item.getItemId()) {
         case R.id.menu_add_date_time:
            // Date/time and settings are passed to AdManager.showInterstitial rather than started
            // directly.
            AdManager.getInstance().showInterstitial(new OpenDateTimeAction(activity));
            break;
         case R.id.menu_add_member:
            // The whole conversation travels under the "data select" extra; request code 1261
            // separates this launch from the 1258 and 1260 launches made by the ad actions.
            Intent intent = new Intent(activity, AddMemberActivity.class);
            intent.putExtra("data select", activity.conversation);
            activity.startActivityForResult(intent, 1261);
            return true;
         case R.id.menu_block:
            ConversationModel conversation = activity.conversation;
            // The flag is flipped first so that updateBlockState and the save both see the new
            // value.
            conversation.setBlock(!conversation.isBlock());
            activity.updateBlockState(activity.conversation.isBlock());
            ConversationSaver saver = activity.saver;
            if (saver != null) {
               saver.saveConversation(activity.conversation);
            }
            break;
         case R.id.menu_chat_setting:
            AdManager.getInstance().showInterstitial(new OpenSettingsAction(activity));
            break;
         case R.id.menu_profile_picture:
            // Exceptions from the permission request are printed and swallowed, so the click is
            // still reported as handled.
            try {
               activity.requestStoragePermission(new PickImageCallable(activity));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      return true;
   }

   public ConversationMenuListener(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
