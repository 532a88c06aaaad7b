/*
 * Stores two icon views in argument order; the rootView layout is accepted but not kept.
 */
package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconPairBinding {
  public final AppCompatImageView icon;

  public final AppCompatImageView icon2;

  public IconPairBinding(ConstraintLayout rootView, AppCompatImageView icon,
      AppCompatImageView icon2) {
    this.icon = icon;
    this.icon2 = icon2;
  }

}
