/*
 * Stores all five constructor arguments under matching field names: two layouts, an icon, a
 * divider and a list. root and panel are both ConstraintLayout, so passing them in the wrong order
 * compiles but swaps them.
 */
package app.ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ChatInputBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout panel;

  public final AppCompatImageView icon;

  public final View divider;

  public final RecyclerView list;

  public ChatInputBinding(ConstraintLayout root, ConstraintLayout panel,
      AppCompatImageView icon, View divider, RecyclerView list) {
    this.root = root;
    this.panel = panel;
    this.icon = icon;
    this.divider = divider;
    this.list = list;
  }

}
