/*
 * Runs after the interstitial ad closes, starting the date/time screen for a result with request
 * code 1258 and the conversation's color under the "data select" extra.
 */
package app.chat.detail.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.dornelia.fakemessenger.faketalk.ui.addDateTimeScreen.DateTimeActivity;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.Objects;

public final class OpenDateTimeAction implements AdManager.AdAction {
   public final ConversationDetailActivity activity;

   @Override
   public final void onAdClosed() {
      ConversationDetailActivity activity = this.activity;
      Objects.requireNonNull(activity);
      Intent intent = new Intent(activity, DateTimeActivity.class);
      // Only the color is passed here, whereas the settings screen receives the whole
      // conversation.
      intent.putExtra("data select", activity.conversation.getColor());
      activity.startActivityForResult(intent, 1258);
   }

   public OpenDateTimeAction(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
