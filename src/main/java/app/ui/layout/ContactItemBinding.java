/*
 * Holds five views of a contact row in final fields, each set once by the constructor; the
 * rootView argument is accepted but not stored.
 */
package app.ui.layout;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactItemBinding {
  public final CircleImageView imAvatar;

  public final LinearLayout llHeader;

  public final AppCompatTextView tvFriendOn;

  public final AppCompatTextView tvLiveIn;

  public final AppCompatTextView tvName2;

  /**
   * Arguments are stored as given, with no null checks.
   */
  public ContactItemBinding(LinearLayout rootView, CircleImageView imAvatar,
      LinearLayout llHeader, AppCompatTextView tvFriendOn,
      AppCompatTextView tvLiveIn, AppCompatTextView tvName2) {
    this.imAvatar = imAvatar;
    this.llHeader = llHeader;
    this.tvFriendOn = tvFriendOn;
    this.tvLiveIn = tvLiveIn;
    this.tvName2 = tvName2;
  }

}
