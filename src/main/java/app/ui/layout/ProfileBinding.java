package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the profile views. Both avatar and photo are circular images, and the three icons share
 * one type, so the compiler cannot catch swapped arguments. Order must match the fields.
 */
public final class ProfileBinding {
  public final CircleImageView avatar;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final CircleImageView photo;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final View divider;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public ProfileBinding(ConstraintLayout rootView, CircleImageView avatar,
      AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, CircleImageView photo,
      LinearLayout leftPanel, LinearLayout rightPanel, View divider,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    this.avatar = avatar;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.photo = photo;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
