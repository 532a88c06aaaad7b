/*
 * Shared stateless click handler that cancels whichever dialog was clicked, whichever button
 * fired.
 */
package app.chat.detail.listeners;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
   public static final CancelClickListener INSTANCE = new CancelClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.cancel();
   }
}
