/*
 * Dialog for naming a new conversation and choosing its avatar, built from the
 * dialog_create_conversation layout. createView looks up each required view and wraps them in an
 * EditorBinding, which the view getters, listeners and submit all read. Tapping the avatar hands
 * the dialog to the options' permissionCallback. A later setAvatarUrl call stores the chosen URL
 * and loads it into the avatar. On a positive tap, submit checks that a name was typed, then
 * passes the name, avatar URL and group flag to the SubmitCallback.
 */
package app.ui.dialog;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.layout.EditorBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dremag.fakemessenger.faketalk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class CreateConversationDialog extends BaseDialog<CreateConversationDialog.CreateConversationOptions> {
  public EditorBinding binding;

  /**
   * Same object as the base options field, kept with its concrete type so permissionCallback and
   * isGroup can be read without a cast.
   */
  public CreateConversationOptions options2;

  /**
   * Null until setAvatarUrl runs; submit passes whatever is stored, so a submit made before any
   * avatar is chosen sends null.
   */
  public String avatarUrl;

  public CreateConversationDialog(CreateConversationOptions options) {
    super(options);
    options2 = options;
  }

  @Override
  public View createView() {
    // Inflated without a parent, so the root is not attached here; the fragment attaches the view
    // returned from onCreateView.
    View rootView = LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_create_conversation, null, false);
    int id;
    // Each lookup sets id before its null check, so a break leaves id naming the first missing
    // view. For example, if tv_positive is absent, the block exits there and the exception message
    // ends with that view's full resource name.
    missingId: {
      id = R.id.edt_input;
      AppCompatEditText editField = (AppCompatEditText) rootView.findViewById(id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.im_edit;
      AppCompatImageView label = (AppCompatImageView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView label2 = (TextView) rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView label3 = (TextView) rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label4 = (TextView) rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
      binding = new EditorBinding((LinearLayout) rootView, editField, avatar, label, label2, label3, label4);
      return rootView;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));


  }

  /**
   * These getters read binding, so they only work after createView has run; called earlier they
   * throw NullPointerException.
   */
  @Override
  public TextView getTitleView() {
    return binding.label3;
  }

  @Override
  public TextView getPositiveView() {
    return binding.label2;
  }

  @Override
  public TextView getNegativeView() {
    return binding.label;
  }

  @Override
  public void setListeners() {
    // A tap on the avatar hands this dialog to permissionCallback, if one is set.
    binding.avatar.setOnClickListener(new ConfirmClickListener(this));
  }

  @Override
  public void submit(HashMap<String, Object> data) {
    boolean validated = true;

    // An empty field shows a toast and returns without touching data or calling the callback.
    String userName = binding.editField.getText().toString();

    if (TextUtils.isEmpty(userName)) {
      String message = getString(R.string.you_must_enter, getString(R.string.convesation_name));
      Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
      validated = false;
    }

    if (validated) {
      data.put("title conversation", binding.editField.getText().toString());
      data.put("avatar conversation", avatarUrl);
      // Comes from the options and is false unless the caller set it.
      data.put("conversation is group", options2.isGroup);

      super.submit(data);
    }
  }

  /**
   * Must be called after createView, because the load targets binding.avatar. The in-memory cache
   * is skipped for this request, and ic_user_default is shown while loading and when the load
   * fails.
   */
  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;

    String url = this.avatarUrl;
    RequestBuilder<Drawable> req = Glide.with(this)
        .load(url)
        .skipMemoryCache(true)
        .placeholder(R.drawable.ic_user_default)
        .error(R.drawable.ic_user_default);

    req.into(binding.avatar);
  }

  /**
   * Adds the group flag and permissionCallback to the shared fields; ConfirmClickListener reads
   * permissionCallback when the avatar is tapped.
   */
  public static class CreateConversationOptions extends DialogOptions {
    public interface ConfirmCallback {
      void onConfirm(CreateConversationDialog dialog);
    }

    public ConfirmCallback permissionCallback;
    public boolean isGroup;
  }
}
