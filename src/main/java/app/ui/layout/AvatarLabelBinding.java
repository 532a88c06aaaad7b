/*
 * Holds the avatar image and text label views of one layout; the root LinearLayout argument is
 * taken but not stored.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarLabelBinding {
  public final CircleImageView avatar;

  public final AppCompatTextView label;

  public AvatarLabelBinding(LinearLayout root, CircleImageView avatar,
      AppCompatTextView label) {
    this.avatar = avatar;
    this.label = label;
  }

}
