package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * image is the fourth argument, between icon2 and icon3. root2 has the same type as the three
 * icons, so only argument order separates it from them.
 */
public final class MediaBinding {
  public final RoundedImageView image;

  public final LinearLayout root;

  public final AppCompatImageView icon;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final AppCompatImageView root2;

  public final TextView caption;

  public MediaBinding(LinearLayout root, AppCompatImageView icon,
      AppCompatImageView icon2, RoundedImageView image,
      AppCompatImageView icon3, AppCompatImageView root2,
      TextView caption) {
    this.image = image;
    this.root = root;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.root2 = root2;
    this.caption = caption;
  }

}
