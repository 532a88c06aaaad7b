/*
 * Dialog for editing a message's text, built from the dialog_edit_messager layout. createView
 * wraps the required views in a FieldsBinding, setListeners pre-fills the field from the options'
 * text, and a positive tap runs submit. Submit rejects an empty field with a toast; otherwise it
 * passes the text under "message content" to the SubmitCallback.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.layout.FieldsBinding;

import com.dremag.fakemessenger.faketalk.R;

import java.util.HashMap;

public class EditMessageDialog extends BaseDialog<EditMessageDialog.EditMessageOptions> {
  public FieldsBinding binding;
  /**
   * Same object as options, typed as EditMessageOptions so that text can be read directly.
   */
  public EditMessageOptions options3;

  public EditMessageDialog(EditMessageOptions options) {
    super(options);
    options3 = options;
  }

  @Override
  public View createView() {
    View rootView = LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_edit_messager, null, false);
    int id;
    // The first null lookup breaks out with id still holding that view's id, and the exception
    // below names it.
    missingId: {
      id = R.id.edt_data;
      AppCompatEditText editField = (AppCompatEditText) rootView.findViewById(id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.tv_negative;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView label2 = (TextView) rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label3 = (TextView) rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      binding = new FieldsBinding((LinearLayout) rootView, editField, label, label2, label3);
      return rootView;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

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
    // Runs after createView inside onCreateView, so binding is already set. The cursor goes to the
    // end of the pre-filled text: for the text "hello", the selection is index 5. Null or empty
    // text leaves the field as inflated.
    if (!TextUtils.isEmpty(options3.text)) {
      binding.editField.setText(options3.text);
      binding.editField.setSelection(options3.text.length());
    }
  }

  @Override
  public void submit(HashMap<String, Object> data) {
    boolean validated = true;

    String userName = binding.editField.getText().toString();

    // An empty field is reported with a toast, and nothing is forwarded to the callback.
    if (TextUtils.isEmpty(userName)) {
      String message = getString(R.string.you_must_enter, getString(R.string.full_data));
      Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
      validated = false;
    }

    if (validated) {
      data.put("message content", binding.editField.getText().toString());

      super.submit(data);
    }
  }

  public static class EditMessageOptions extends DialogOptions {
    /**
     * Initial text for the edit field; it may be null.
     */
    public String text;
  }
}
