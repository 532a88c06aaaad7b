package app.ui.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every argument is stored under its own name. The two icons and the two dividers share a type, so
 * only argument order tells them apart: imAddUser comes before imBack.
 */
public final class ChatScreenBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imAddUser;

  public final AppCompatImageView imBack;

  public final View divider;

  public final View divider2;

  public final RecyclerView rcvMember;

  public ChatScreenBinding(ConstraintLayout root, ConstraintLayout rootLayout,
      AppCompatImageView imAddUser, AppCompatImageView imBack,
      View divider, View divider2, RecyclerView rcvMember) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imAddUser = imAddUser;
    this.imBack = imBack;
    this.divider = divider;
    this.divider2 = divider2;
    this.rcvMember = rcvMember;
  }

}
