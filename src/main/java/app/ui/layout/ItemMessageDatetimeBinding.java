/*
 * Holder for a date and time row in the message list. Code reaches the row's text only through
 * tvDatetime.
 */
package app.ui.layout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds only the tvDatetime view; rootView is not stored.
 */
public final class ItemMessageDatetimeBinding {
  public final AppCompatTextView tvDatetime;

  public ItemMessageDatetimeBinding(ConstraintLayout rootView, AppCompatTextView tvDatetime) {
    this.tvDatetime = tvDatetime;
  }

}
