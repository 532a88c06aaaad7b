/*
 * Holds a layout, a rounded image and an icon; the rootView argument is dropped.
 */
package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * container holds the second layout argument, not the first argument, rootView.
 */
public final class RoundedAvatarBinding {
  public final ConstraintLayout container;

  public final RoundedImageView imageView;

  public final AppCompatImageView icon;

  /**
   * Only the two layout arguments share a type, so swapping rootView and container compiles but
   * stores the wrong layout. The image and the icon cannot be mixed up.
   */
  public RoundedAvatarBinding(ConstraintLayout rootView, ConstraintLayout container,
      RoundedImageView imageView, AppCompatImageView icon) {
    this.container = container;
    this.imageView = imageView;
    this.icon = icon;
  }

}
