package app.ui.layout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Of the ten arguments, only the final label, badge, is stored. The image views and layouts are not kept.
 */
public final class MenuBinding {
  public final AppCompatTextView badge;

  public MenuBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      AppCompatImageView icon, AppCompatImageView imageView2,
      AppCompatImageView imageView3, ConstraintLayout panel,
      ConstraintLayout root2, ConstraintLayout panel2,
      ConstraintLayout panel3, AppCompatTextView badge) {
    this.badge = badge;
  }


}
