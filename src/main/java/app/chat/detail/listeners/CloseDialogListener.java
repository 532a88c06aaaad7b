/*
 * Shared stateless cancel callback that dismisses the given BaseDialog; MessageMenuListener
 * attaches it to the edit-message dialog.
 */
package app.chat.detail.listeners;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.CancelCallback;

public final class CloseDialogListener implements CancelCallback {
   public static final CloseDialogListener INSTANCE = new CloseDialogListener();

   @Override
   public final void onCancel(BaseDialog dialog) {
      dialog.dismiss();
   }
}
