package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root layout is not stored. The two avatars, like title and subtitle, share a type and are
 * told apart only by position.
 */
public final class AvatarNameRowBinding {
  public final CircleImageView avatar;

  public final CircleImageView secondAvatar;

  public final LinearLayout container;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public AvatarNameRowBinding(ConstraintLayout rootView,
      CircleImageView avatar,
      CircleImageView secondAvatar, LinearLayout container,
      AppCompatTextView title, AppCompatTextView subtitle) {
    this.avatar = avatar;
    this.secondAvatar = secondAvatar;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }


}
