/*
 * Typed holder for an image message row: sender avatar, the rounded image, a status badge, the
 * content block, the two side icon areas and the member name. It is filled once by the constructor
 * and read by field.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the image message views. The three layouts and the two circular images are kept in
 * argument order, so swapping arguments swaps fields silently.
 */
public final class ItemMessageImageBinding {
  public final CircleImageView imAvatar;

  public final RoundedImageView imImage;

  public final CircleImageView imStatus;

  public final LinearLayout llContent;

  public final LinearLayout llIconLeft;

  public final LinearLayout llIconRight;

  public final AppCompatTextView tvMember;

  /**
   * Example: passing llIconRight before llIconLeft compiles and puts the right-hand area in
   * llIconLeft.
   */
  public ItemMessageImageBinding(ConstraintLayout rootView, CircleImageView imAvatar,
      RoundedImageView imImage, CircleImageView imStatus,
      LinearLayout llContent, LinearLayout llIconLeft,
      LinearLayout llIconRight, AppCompatTextView tvMember) {
    this.imAvatar = imAvatar;
    this.imImage = imImage;
    this.imStatus = imStatus;
    this.llContent = llContent;
    this.llIconLeft = llIconLeft;
    this.llIconRight = llIconRight;
    this.tvMember = tvMember;
  }

}
