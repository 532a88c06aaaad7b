package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds an avatar, menu icon and label for one row. rootView is accepted but not kept.
 */
public final class AvatarRowBinding {
  public final CircleImageView avatar;

  public final AppCompatImageView menuIcon;

  public final AppCompatTextView label;

  public AvatarRowBinding(ConstraintLayout rootView, CircleImageView avatar,
      AppCompatImageView menuIcon, AppCompatTextView label) {
    this.avatar = avatar;
    this.menuIcon = menuIcon;
    this.label = label;
  }

}
