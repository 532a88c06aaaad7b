/*
 * Dialog that collects a text entry and a radio state, built from the dialog_create_record layout.
 * createView checks that each required view exists and wraps them in a FormBinding. setListeners
 * adds nothing, so the only click handlers are the button listeners from bindContent. On a
 * positive tap, submit rejects an empty field with a toast; otherwise it adds the text and a
 * checked flag to the map and hands the map to the SubmitCallback.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.layout.FormBinding;

import com.dremag.fakemessenger.faketalk.R;

import java.util.HashMap;

public class RecordDialog extends BaseDialog<RecordDialog.RecordOptions> {
  public FormBinding binding;

  /**
   * Keeps no typed copy of its options, since RecordOptions declares no fields of its own.
   */
  public RecordDialog(RecordOptions options) {
    super(options);
  }

  @Override
  public View createView() {
    View rootView = LayoutInflater.from(getContext())
        .inflate(R.layout.dialog_create_record, null, false);
    int id;
    // Nine views are looked up in order, and id tracks the current one, so after a break it names
    // the first missing view, for example rd_send if that radio button is absent.
    missingId: {
      id = R.id.edt_set_time;
      AppCompatEditText editField = (AppCompatEditText) rootView.findViewById(id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.rd_receive;
      RadioButton select_left = (RadioButton) rootView.findViewById(id);
      if (select_left == null) {
        break missingId;
      }

      id = R.id.rd_send;
      RadioButton select_right = (RadioButton) rootView.findViewById(id);
      if (select_right == null) {
        break missingId;
      }

      id = R.id.rdg_select_type;
      RadioGroup radio = (RadioGroup) rootView.findViewById(id);
      if (radio == null) {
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

      id = R.id.tv_select_type;
      AppCompatTextView label3 = (AppCompatTextView) rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      AppCompatTextView label4 = (AppCompatTextView) rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView label5 = (TextView) rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw
      // ClassCastException.
      binding = new FormBinding((LinearLayout) rootView, editField, select_left, select_right, radio, label, label2,
          label3, label4, label5);
      return rootView;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

  /**
   * Reads binding, so it must not be called before createView.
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

  /**
   * Does nothing, so this dialog has no handlers beyond those that bindContent sets.
   */
  @Override
  public void setListeners() {
  }

  @Override
  public void submit(HashMap<String, Object> data) {
    boolean validated = true;

    // An empty field shows a toast and stops before the callback is reached.
    String userName = binding.editField.getText().toString();

    if (TextUtils.isEmpty(userName)) {
      String message = getString(R.string.you_must_enter, getString(R.string.full_data));
      Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
      validated = false;
    }

    if (validated) {
      // Uses the same "message content" key as EditMessageDialog, so a callback reads the text the
      // same way from either dialog.
      data.put("message content", binding.editField.getText().toString());
      // The checked state is autoboxed, so callback code must read this key as a Boolean, not a
      // String.
      data.put("type send", binding.radio.isChecked());

      super.submit(data);
    }
  }

  /**
   * Adds nothing to DialogOptions and only gives RecordDialog a concrete options type.
   */
  public static class RecordOptions extends DialogOptions {
  }
}
