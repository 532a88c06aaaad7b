/*
 * Stages a picked image as the next message. It stores the path as the pending image, shows the
 * preview container and loads the image into the preview with Glide, using a placeholder. It then
 * switches the composer button to the send icon.
 */
package app.chat.detail.listeners;

import app.ui.media.BaseMediaActivity;
import com.bumptech.glide.Glide;
import com.dremag.fakemessenger.faketalk.R;
import com.dornelia.fakemessenger.faketalk.ui.detailScreen.ConversationDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ImageLoadCallback implements BaseMediaActivity.ImageCallback {
   public final ConversationDetailActivity activity;

   @Override
   public final void onImageSelected(final String imagePath) {
      ConversationDetailActivity activity = this.activity;
      activity.pendingImage = imagePath;
      // 0 is View.VISIBLE; SendMessageCallback checks this visibility to decide whether to send
      // the pending image.
      activity.preview.container.setVisibility(0);
      RoundedImageView imageView = activity.preview.imageView;
      Glide.with(imageView).load(imagePath).placeholder(R.drawable.bg_no_image).into(imageView);
      activity.composer.sendButton.setImageResource(R.drawable.ic_send);
   }

   public ImageLoadCallback(ConversationDetailActivity activity) {
      this.activity = activity;
   }
}
