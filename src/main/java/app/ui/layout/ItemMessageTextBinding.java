/*
 * Typed holder for a text message row: sender avatar, status badge, content block, the message
 * text and the member name. It is filled once by the constructor and read by field.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root layout is not stored. The two avatars, like tvContent and tvMember, share a type and
 * are told apart only by position.
 */
public final class ItemMessageTextBinding {
  public final CircleImageView imAvatar;

  public final CircleImageView imStatus;

  public final LinearLayout llContent;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvMember;

  public ItemMessageTextBinding(ConstraintLayout rootView,
      CircleImageView imAvatar,
      CircleImageView imStatus, LinearLayout llContent,
      AppCompatTextView tvContent, AppCompatTextView tvMember) {
    this.imAvatar = imAvatar;
    this.imStatus = imStatus;
    this.llContent = llContent;
    // Example: swapping the two text arguments would show the member name where the message text
    // belongs, with no compile error.
    this.tvContent = tvContent;
    this.tvMember = tvMember;
  }


}
