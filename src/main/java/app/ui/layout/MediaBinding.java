package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * im is the fourth argument, between icon2 and icon3. icon4 has the same type as the three
 * icons, so only argument order separates it from them.
 */
public final class MediaBinding {
  public final RoundedImageView im;

  public final LinearLayout root;

  public final AppCompatImageView icon;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final AppCompatImageView icon4;

  public final TextView caption;

  public MediaBinding(LinearLayout root, AppCompatImageView icon,
      AppCompatImageView icon2, RoundedImageView im,
      AppCompatImageView icon3, AppCompatImageView icon4,
      TextView caption) {
    this.im = im;
    this.root = root;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.caption = caption;
  }

}
