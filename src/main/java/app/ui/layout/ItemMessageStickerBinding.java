/*
 * Typed holder for a sticker message row, read by field: avatar, status badge, the sticker image
 * and its content block. Four of the seven arguments are stored.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * imStatus is filled from the CircleImageView argument, not from the image-view argument
 * imCameraRight. The root and both camera icons are not stored.
 */
public final class ItemMessageStickerBinding {
  public final CircleImageView imAvatar;

  public final CircleImageView imStatus;

  public final AppCompatImageView imSticker;

  public final LinearLayout llContent;

  /**
   * imCameraLeft and imCameraRight are accepted but no field holds them, so those views are
   * reached only through the row's hierarchy.
   */
  public ItemMessageStickerBinding(ConstraintLayout rootView,
      CircleImageView imAvatar,
      AppCompatImageView imCameraLeft, AppCompatImageView imCameraRight,
      CircleImageView imStatus, AppCompatImageView imSticker,
      LinearLayout llContent) {
    this.imAvatar = imAvatar;
    this.imStatus = imStatus;
    this.imSticker = imSticker;
    this.llContent = llContent;
  }


}
