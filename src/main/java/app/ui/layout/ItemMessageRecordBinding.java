/*
 * Typed holder for a voice note row, read by field after one constructor call. It holds the sender
 * avatar and status badge, the record icon, a share icon on each side, the content and time
 * blocks, the seek bar, and the data and member text views. The root layout is not stored.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the voice note views. Both imAvatar and imStatus are circular images, and the three icons
 * share one type, so the compiler cannot catch swapped arguments. Order must match the fields.
 */
public final class ItemMessageRecordBinding {
  public final CircleImageView imAvatar;

  public final AppCompatImageView imRecord;

  public final AppCompatImageView imShareLeft;

  public final AppCompatImageView imShareRight;

  public final CircleImageView imStatus;

  public final LinearLayout llContent;

  public final LinearLayout llTime;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final View seekbar;

  /**
   * tvData and tvMember share a type too, and only argument order tells them apart.
   */
  public final AppCompatTextView tvData;

  public final AppCompatTextView tvMember;

  public ItemMessageRecordBinding(ConstraintLayout rootView, CircleImageView imAvatar,
      AppCompatImageView imRecord, AppCompatImageView imShareLeft,
      AppCompatImageView imShareRight, CircleImageView imStatus,
      LinearLayout llContent, LinearLayout llTime, View seekbar,
      AppCompatTextView tvData, AppCompatTextView tvMember) {
    this.imAvatar = imAvatar;
    this.imRecord = imRecord;
    this.imShareLeft = imShareLeft;
    this.imShareRight = imShareRight;
    this.imStatus = imStatus;
    this.llContent = llContent;
    this.llTime = llTime;
    this.seekbar = seekbar;
    this.tvData = tvData;
    this.tvMember = tvMember;
  }

}
