/*
 * Keeps three circular avatar views and a text label for one layout, and drops the root
 * LinearLayout argument. The avatars share a type, so only argument order decides which view
 * becomes avatar, avatar2 or avatar3.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarTrioBinding {
  public final CircleImageView avatar;

  public final CircleImageView avatar2;

  public final CircleImageView avatar3;

  public final AppCompatTextView label;

  public AvatarTrioBinding(LinearLayout root, CircleImageView avatar,
      CircleImageView avatar2, CircleImageView avatar3,
      AppCompatTextView label) {
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.label = label;
  }


}
