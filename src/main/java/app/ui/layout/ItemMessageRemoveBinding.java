/*
 * Typed holder for a removed-message row, read by field after one constructor call. It holds the
 * sender avatar, the status badge, the content block and the text shown in place of the message.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The root layout is not stored. Both avatars share a type, so argument order alone decides which
 * is which.
 */
public final class ItemMessageRemoveBinding {
  public final CircleImageView imAvatar;

  public final CircleImageView imStatus;

  public final LinearLayout llContent;

  /**
   * The row's only text view.
   */
  public final AppCompatTextView tvContent;

  public ItemMessageRemoveBinding(ConstraintLayout rootView, CircleImageView imAvatar,
      CircleImageView imStatus, LinearLayout llContent, AppCompatTextView tvContent) {
    this.imAvatar = imAvatar;
    this.imStatus = imStatus;
    this.llContent = llContent;
    this.tvContent = tvContent;
  }


}
