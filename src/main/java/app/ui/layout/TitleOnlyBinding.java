package app.ui.layout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the label view; rootView is not stored.
 */
public final class TitleOnlyBinding {
  public final AppCompatTextView label;

  public TitleOnlyBinding(ConstraintLayout rootView, AppCompatTextView label) {
    this.label = label;
  }

}
