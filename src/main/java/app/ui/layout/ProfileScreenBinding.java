/*
 * Holds references to a screen's two root layouts, a circular avatar, a set of icons and two text
 * labels, each under its argument name.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fourteen arguments are passed and thirteen are stored. The LinearLayout container is not kept.
 * Eight image views share a type, so the order must match exactly.
 */
public final class ProfileScreenBinding {
  /**
   * root and rootLayout are both ConstraintLayout, and root is the first argument.
   */
  public final ConstraintLayout root;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView imAddUser;

  public final CircleImageView imAvatar;

  public final AppCompatImageView imBubbleChat;

  public final AppCompatImageView imMagicWard;

  public final AppCompatImageView imMicrophone;

  public final AppCompatImageView imMoCamera;

  public final AppCompatImageView imPhone;

  public final AppCompatImageView imShow1;

  /**
   * icon7 is the last image view argument, so it takes the view passed just before container.
   */
  public final AppCompatImageView icon7;

  /**
   * tvName and tvTime share a type and are set from the final two arguments, in that order.
   */
  public final AppCompatTextView tvName;

  public final AppCompatTextView tvTime;

  /**
   * imAvatar, the only CircleImageView, is the fourth argument, between imAddUser and
   * imBubbleChat. The container argument is twelfth, after icon7 and before tvName.
   */
  public ProfileScreenBinding(ConstraintLayout root, ConstraintLayout rootLayout,
      AppCompatImageView imAddUser, CircleImageView imAvatar,
      AppCompatImageView imBubbleChat, AppCompatImageView imMagicWard,
      AppCompatImageView imMicrophone,
      AppCompatImageView imMoCamera, AppCompatImageView imPhone,
      AppCompatImageView imShow1, AppCompatImageView icon7,
      LinearLayout container, AppCompatTextView tvName,
      AppCompatTextView tvTime) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imAddUser = imAddUser;
    this.imAvatar = imAvatar;
    this.imBubbleChat = imBubbleChat;
    this.imMagicWard = imMagicWard;
    this.imMicrophone = imMicrophone;
    this.imMoCamera = imMoCamera;
    this.imPhone = imPhone;
    this.imShow1 = imShow1;
    this.icon7 = icon7;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

}
