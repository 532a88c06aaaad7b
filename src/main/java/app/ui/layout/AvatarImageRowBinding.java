package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * secondAvatar is filled from the CircleImageView argument secondAvatar1, not from the image-view
 * argument named secondAvatar. The root and secondIcon are not stored.
 */
public final class AvatarImageRowBinding {
  public final CircleImageView avatar;

  public final CircleImageView secondAvatar;

  public final AppCompatImageView icon;

  public final LinearLayout container;

  public AvatarImageRowBinding(ConstraintLayout rootView,
      CircleImageView avatar,
      AppCompatImageView secondIcon, AppCompatImageView secondAvatar,
      CircleImageView secondAvatar1, AppCompatImageView icon,
      LinearLayout container) {
    this.avatar = avatar;
    this.secondAvatar = secondAvatar1;
    this.icon = icon;
    this.container = container;
  }


}
