/*
 * Runs after the interstitial ad closes and starts the conversation settings screen for a result
 * with request code 1260, passing the whole conversation under the "data select" extra.
 */
package app.chat.detail.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.dornelia.fakemessenger.faketalk.ui.settingScreen.SettingConvesationActivity;

import java.util.Objects;

public final class OpenSettingsAction implements AdManager.AdAction {
   public final ConversationDetailActivity activity;

   @Override
   public final void onAdClosed() {
      ConversationDetailActivity activity = this.activity;
      // The activity reference is checked before the Intent is built, failing with
      // NullPointerException if it is absent.
      Objects.requireNonNull(activity);
      Intent intent = new Intent(activity, SettingConvesationActivity.class);
      intent.putExtra("data select", activity.conversation);
      activity.startActivityForResult(intent, 1260);
   }

   public OpenSettingsAction(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
