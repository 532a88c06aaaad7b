package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root layout is not stored. Both avatars share a type, so argument order alone decides which
 * is which.
 */
public final class AvatarTextRowBinding {
  public final CircleImageView avatar;

  public final CircleImageView secondAvatar;

  public final LinearLayout container;

  public final AppCompatTextView title;

  public AvatarTextRowBinding(ConstraintLayout rootView, CircleImageView avatar,
      CircleImageView secondAvatar, LinearLayout container, AppCompatTextView title) {
    this.avatar = avatar;
    this.secondAvatar = secondAvatar;
    this.container = container;
    this.title = title;
  }


}
