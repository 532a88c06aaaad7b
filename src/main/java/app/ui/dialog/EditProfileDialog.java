/*
 * Shows a two-field profile form, fills it from the args, and returns both values through the
 * callback only when neither field is blank. createView binds the two edit fields, their labels
 * and the three text views, and bindContent, submit and the view getters all read that binding.
 * bindContent only writes a field when the matching args value has text, and submit either shows a
 * toast or puts both values into the map under fixed keys before calling the callback.
 */
package app.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.dremag.fakemessenger.faketalk.R;

import java.util.HashMap;

import app.ui.layout.FormTwoBinding;

public class EditProfileDialog extends BaseDialog<EditProfileDialog.EditProfileArgs> {

    public EditProfileArgs args;

    public FormTwoBinding binding;

    @Override
    public View createView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edit_profile, null, false);

        // id follows each lookup in turn, so a null result leaves it naming the missing view for
        // the exception below; a layout without tv_live_in, for example, reports that ID.
        int id = R.id.edt_friend_on;
        AppCompatEditText edtFriendOn = root.findViewById(R.id.edt_friend_on);
        if (edtFriendOn != null) {
            id = R.id.edt_live_in;
            AppCompatEditText edtLiveIn = root.findViewById(R.id.edt_live_in);
            if (edtLiveIn != null) {
                id = R.id.tv_friend_on;
                AppCompatTextView tvFriendOn = root.findViewById(R.id.tv_friend_on);
                if (tvFriendOn != null) {
                    id = R.id.tv_live_in;
                    AppCompatTextView tvLiveIn = root.findViewById(R.id.tv_live_in);
                    if (tvLiveIn != null) {
                        id = R.id.tv_negative;
                        TextView tvNegative = root.findViewById(R.id.tv_negative);
                        if (tvNegative != null) {
                            id = R.id.tv_positive;
                            TextView tvPositive = root.findViewById(R.id.tv_positive);
                            if (tvPositive != null) {
                                id = R.id.tv_title;
                                TextView tvTitle = root.findViewById(R.id.tv_title);
                                if (tvTitle != null) {
                                    LinearLayout layout = (LinearLayout) root;
                                    binding = new FormTwoBinding(layout, edtFriendOn, edtLiveIn, tvFriendOn, tvLiveIn, tvNegative, tvPositive, tvTitle);
                                    return layout;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void bindContent() {
        super.bindContent();

        // TextUtils.isEmpty is true for both null and "", so an unset args value leaves the field
        // as the layout defined it.
        if (!TextUtils.isEmpty(args.friendOn)) {
            binding.edtFriendOn.setText(args.friendOn);
        }

        if (!TextUtils.isEmpty(args.liveIn)) {
            binding.edtLiveIn.setText(args.liveIn);
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void submit(HashMap<String, Object> hashMap) {
        // isEmpty does not trim, so a field holding only spaces counts as filled and passes this
        // check.
        if (TextUtils.isEmpty(binding.edtFriendOn.getText().toString())
                || TextUtils.isEmpty(binding.edtLiveIn.getText().toString())) {
            // When either field is blank, only the toast is shown; nothing goes into the map and
            // the callback is not called.
            Toast.makeText(getContext(), getString(R.string.you_must_enter, getString(R.string.full_data)), Toast.LENGTH_LONG).show();
        } else {
            // The keys contain spaces, so whatever reads the map must use "friend on" and "live
            // in" exactly.
            hashMap.put("friend on", binding.edtFriendOn.getText().toString());
            hashMap.put("live in", binding.edtLiveIn.getText().toString());
            if (options.callback != null) {
                options.callback.onSubmit(this, hashMap);
            }
        }
    }

    public EditProfileDialog(EditProfileArgs args) {
        super(args);
        // args is kept for bindContent, which reads friendOn and liveIn from it.
        this.args = args;
    }

    @Override
    public TextView getTitleView() {
        return binding.tvTitle;
    }

    @Override
    public TextView getNegativeView() {
        return binding.tvNegative;
    }

    @Override
    public TextView getPositiveView() {
        return binding.tvPositive;
    }

    /**
     * Both fields may be left null; bindContent then skips them and the form starts with the
     * layout's own text.
     */
    public static class EditProfileArgs extends DialogOptions {
        public String friendOn;
        public String liveIn;
    }
}
