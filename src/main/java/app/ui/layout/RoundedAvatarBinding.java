package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * root holds the second layout argument, not the first argument, rootView.
 */
public final class RoundedAvatarBinding {
  public final ConstraintLayout root;

  public final RoundedImageView avatar;

  public final AppCompatImageView icon;

  public RoundedAvatarBinding(ConstraintLayout rootView, ConstraintLayout root,
      RoundedImageView avatar, AppCompatImageView icon) {
    this.root = root;
    this.avatar = avatar;
    this.icon = icon;
  }

}
