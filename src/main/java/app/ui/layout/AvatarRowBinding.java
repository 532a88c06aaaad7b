package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds an avatar, icon and label for one row. rootView is accepted but not kept.
 */
public final class AvatarRowBinding {
  public final CircleImageView avatar;

  public final AppCompatImageView icon;

  public final AppCompatTextView label;

  public AvatarRowBinding(ConstraintLayout rootView, CircleImageView avatar,
      AppCompatImageView icon, AppCompatTextView label) {
    this.avatar = avatar;
    this.icon = icon;
    this.label = label;
  }

}
