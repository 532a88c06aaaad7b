package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the header views. The three rows and the two circular images are kept in argument order,
 * so swapping arguments swaps fields silently.
 */
public final class ChatHeaderBinding {
  public final CircleImageView avatar;

  public final RoundedImageView cover;

  public final CircleImageView badge;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final AppCompatTextView footer;

  public ChatHeaderBinding(ConstraintLayout rootView, CircleImageView avatar,
      RoundedImageView cover, CircleImageView badge,
      LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, AppCompatTextView footer) {
    this.avatar = avatar;
    this.cover = cover;
    this.badge = badge;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.footer = footer;
  }

}
