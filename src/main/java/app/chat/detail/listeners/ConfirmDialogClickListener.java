/*
 * On confirmation, asks the activity for storage permission with a ScreenshotSaver as the
 * follow-up action, then cancels the dialog.
 */
package app.chat.detail.listeners;

import android.content.DialogInterface;

import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.Objects;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
   public final ConversationDetailActivity activity;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      ConversationDetailActivity activity = this.activity;
      Objects.requireNonNull(activity);

      // Failures while requesting permission are only printed, so the dialog is still cancelled
      // afterwards.
      try {
         activity.requestStoragePermission(new ScreenshotSaver(activity));
      } catch (Exception e) {
         e.printStackTrace();
      }

      dialog.cancel();
   }

   public ConfirmDialogClickListener(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
