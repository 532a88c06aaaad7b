package app.ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every argument is stored under its own name. The two icons and the two dividers share a type, so
 * only argument order tells them apart.
 */
public final class ChatScreenBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout panel;

  public final AppCompatImageView icon;

  public final AppCompatImageView icon2;

  public final View divider;

  public final View divider2;

  public final RecyclerView list;

  public ChatScreenBinding(ConstraintLayout root, ConstraintLayout panel,
      AppCompatImageView icon, AppCompatImageView icon2,
      View divider, View divider2, RecyclerView list) {
    this.root = root;
    this.panel = panel;
    this.icon = icon;
    this.icon2 = icon2;
    this.divider = divider;
    this.divider2 = divider2;
    this.list = list;
  }

}
