/*
 * Typed holder for the chat composer's views, filled once through the constructor and read by
 * field. The four image views share one type, so only argument order maps pictureIcon, voiceIcon,
 * sendButton and stickerIcon.
 */
package app.ui.layout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The chat composer: the text input, the send button and the picture, voice and sticker icons.
 * Every argument is stored under its own name.
 */
public final class HeaderBinding {
  public final ConstraintLayout root;

  public final AppCompatEditText input;

  public final AppCompatImageView pictureIcon;

  public final AppCompatImageView voiceIcon;

  public final AppCompatImageView sendButton;

  public final AppCompatImageView stickerIcon;

  /**
   * Unlike the message row bindings, this one keeps root.
   */
  public HeaderBinding(ConstraintLayout root, AppCompatEditText input,
      AppCompatImageView pictureIcon, AppCompatImageView voiceIcon,
      AppCompatImageView sendButton, AppCompatImageView stickerIcon) {
    this.root = root;
    this.input = input;
    this.pictureIcon = pictureIcon;
    this.voiceIcon = voiceIcon;
    this.sendButton = sendButton;
    this.stickerIcon = stickerIcon;
  }

}
