package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fourteen arguments are passed and twelve are stored. The image view named second and the
 * LinearLayout container are not kept, so icon5 is the ninth argument, not the eighth. Seven image
 * views share a type, so the order must match exactly.
 */
public final class ProfileScreenBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout panel;

  public final AppCompatImageView icon;

  public final CircleImageView avatar;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final AppCompatImageView icon4;

  public final AppCompatImageView icon5;

  public final AppCompatImageView icon6;

  public final AppCompatImageView icon7;

  public final AppCompatTextView label;

  public final AppCompatTextView label2;

  public ProfileScreenBinding(ConstraintLayout root, ConstraintLayout panel,
      AppCompatImageView icon, CircleImageView avatar,
      AppCompatImageView icon2, AppCompatImageView icon3,
      AppCompatImageView icon4,
      AppCompatImageView second, AppCompatImageView icon5,
      AppCompatImageView icon6, AppCompatImageView icon7,
      LinearLayout container, AppCompatTextView label,
      AppCompatTextView label2) {
    this.root = root;
    this.panel = panel;
    this.icon = icon;
    this.avatar = avatar;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.label = label;
    this.label2 = label2;
  }

}
