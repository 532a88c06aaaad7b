/*
 * Callable that the conversation menu passes to the storage permission request; it starts an image
 * pick routed to ImageSelectCallback, which sets the conversation picture, and it returns null.
 */
package app.chat.detail.listeners;

import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.concurrent.Callable;

public final class PickImageCallable implements Callable<Void> {
   public final ConversationDetailActivity activity;

   @Override
   public final Void call() {
      ConversationDetailActivity activity = this.activity;
      activity.pickImage(new ImageSelectCallback(activity));
      return null;
   }

   public PickImageCallable(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
