/*
 * Groups a screen's two root layouts, three nested bindings, a divider, a list and a status label.
 * The container LinearLayout argument is not stored.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConversationScreenBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout view;

  public final HeaderBinding header;

  public final RoundedAvatarBinding footer;

  public final ContactDetailBinding details;

  public final View divider;

  public final RecyclerView list;

  public final TextView status;

  /**
   * header, footer and details arrive as bindings that are already built and are stored whole.
   * footer is a RoundedAvatarBinding and details is a ContactDetailBinding.
   */
  public ConversationScreenBinding(ConstraintLayout root, ConstraintLayout view,
      HeaderBinding header, RoundedAvatarBinding footer,
      ContactDetailBinding details, View divider, LinearLayout container,
      RecyclerView list, TextView status) {
    this.root = root;
    this.view = view;
    this.header = header;
    this.footer = footer;
    this.details = details;
    this.divider = divider;
    this.list = list;
    this.status = status;
  }


}
