/*
 * Groups the views of one message row: four circular avatar slots, a RelativeLayout container, and
 * title, subtitle and time text. Every field is final and assigned once in the constructor, and
 * the rootView argument is not kept.
 */
package app.ui.layout;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MessageItemBinding {
  public final CircleImageView avatarOne;

  public final CircleImageView avatarTwo;

  public final CircleImageView avatarThree;

  public final CircleImageView avatarFour;

  public final RelativeLayout container;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  /**
   * Arguments are assigned unchanged and unchecked, so a null passed here becomes a null field.
   */
  public MessageItemBinding(LinearLayout rootView,
      CircleImageView avatarOne, CircleImageView avatarTwo,
      CircleImageView avatarThree, CircleImageView avatarFour,
      RelativeLayout container, TextView titleText,
      TextView subtitleText, TextView timeText) {
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.avatarFour = avatarFour;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

}
