/*
 * Shared stateless cancel callback that dismisses the given BaseDialog; MessageItemClickListener
 * uses it for the profile dialog.
 */
package app.chat.detail.listeners;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CancelCallback;

public final class CancelDialogListener implements CancelCallback {
   public static final CancelDialogListener INSTANCE = new CancelDialogListener();

   @Override
   public final void onCancel(BaseDialog dialog) {
      dialog.dismiss();
   }
}
