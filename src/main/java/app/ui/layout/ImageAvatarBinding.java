/*
 * Keeps an avatar and an icon. The rootView and the first image view argument are dropped, so icon
 * comes from the fourth argument.
 */
package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImageAvatarBinding {
  public final CircleImageView avatar;

  public final AppCompatImageView icon;

  public ImageAvatarBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      CircleImageView avatar, AppCompatImageView icon) {
    this.avatar = avatar;
    this.icon = icon;
  }


}
