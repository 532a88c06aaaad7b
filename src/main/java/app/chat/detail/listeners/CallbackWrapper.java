/*
 * Holds a UserMessageListener so it can be handed to the member selection dialog as its select
 * listener.
 */
package app.chat.detail.listeners;

import app.ui.dialog.SelectMemberDialog;

public final class CallbackWrapper implements SelectMemberDialog.SelectMemberArgs.SelectListener {
   public final UserMessageListener callback;

   public CallbackWrapper(UserMessageListener callback) {
      this.callback = callback;
   }
}
