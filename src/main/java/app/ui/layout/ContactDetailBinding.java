/*
 * Holds twelve views of one layout: five circular avatars, four icons, a row and two labels, each
 * kept under its argument name. The rootView argument is the only one not stored.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactDetailBinding {
  public final CircleImageView avatar;

  public final CircleImageView avatar2;

  public final AppCompatImageView icon;

  public final AppCompatImageView icon2;

  public final AppCompatImageView icon3;

  public final CircleImageView avatar3;

  public final CircleImageView avatar4;

  public final CircleImageView avatar5;

  public final AppCompatImageView icon4;

  public final RelativeLayout row;

  public final TextView label;

  public final TextView label2;

  /**
   * Avatars and icons are interleaved: avatar and avatar2, then icon to icon3, then avatar3 to
   * avatar5, then icon4. Same-typed arguments are told apart only by position, so a changed order
   * compiles but assigns the wrong views.
   */
  public ContactDetailBinding(LinearLayout rootView, CircleImageView avatar,
      CircleImageView avatar2, AppCompatImageView icon,
      AppCompatImageView icon2, AppCompatImageView icon3,
      CircleImageView avatar3, CircleImageView avatar4,
      CircleImageView avatar5, AppCompatImageView icon4,
      RelativeLayout row, TextView label, TextView label2) {
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.icon = icon;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.icon4 = icon4;
    this.row = row;
    this.label = label;
    this.label2 = label2;
  }

}
