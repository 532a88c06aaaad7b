/*
 * Callable that starts an image pick whose result goes to ImageLoadCallback, staging the image as
 * a pending message attachment; it always returns null.
 */
package app.chat.detail.listeners;

import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;

import java.util.concurrent.Callable;

public final class PickAvatarCallable implements Callable<Void> {
   public final ConversationDetailActivity activity;

   @Override
   public final Void call() {
      ConversationDetailActivity activity = this.activity;
      activity.pickImage(new ImageLoadCallback(activity));
      return null;
   }

   public PickAvatarCallable(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
