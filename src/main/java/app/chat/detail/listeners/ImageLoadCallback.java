package app.chat.detail.listeners;

import app.ui.media.BaseMediaActivity;
import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Stages a picked image for sending. It stores the path, shows the preview, and switches the
 * button to the send icon; SendMessageCallback later sends it and clears it.
 */
public final class ImageLoadCallback implements BaseMediaActivity.ImageCallback {
   public final ConversationDetailActivity activity;

   @Override
   public final void onImageSelected(final String imagePath) {
      ConversationDetailActivity activity = this.activity;
      activity.pendingImage = imagePath;
      activity.preview.container.setVisibility(0);
      RoundedImageView imageView = activity.preview.imageView;
      ((b.d.a.g) b.d.a.b_2.f(imageView).k(imagePath).j(R.drawable.bg_no_image)).v(imageView);
      activity.composer.sendButton.setImageResource(R.drawable.ic_send);
   }

   public ImageLoadCallback(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
