/*
 * Keeps three circular avatars, a switch and a label, and drops the root LinearLayout argument.
 * The avatars share a type, so their argument order alone sets avatar, avatar2 and avatar3.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import de.hdodenhof.circleimageview.CircleImageView;

public final class SwitchRowBinding {
  public final CircleImageView avatar;

  public final CircleImageView avatar2;

  public final CircleImageView avatar3;

  public final SwitchCompat toggle;

  public final TextView label;

  public SwitchRowBinding(LinearLayout root, CircleImageView avatar,
      CircleImageView avatar2, CircleImageView avatar3,
      SwitchCompat toggle, TextView label) {
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.toggle = toggle;
    this.label = label;
  }

}
