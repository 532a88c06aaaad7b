/*
 * Shows the bundled privacy policy page in a WebView between negative and positive buttons.
 * createView binds the two buttons and the WebView, bindContent loads the page after the base
 * binding, and the getters hand the buttons to BaseDialog. The constructor does not keep the args,
 * and PolicyArgs adds no fields to DialogOptions.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dremag.fakemessenger.faketalk.R;

import app.ui.layout.WebPageBinding;

public class PolicyDialog extends BaseDialog<PolicyDialog.PolicyArgs> {

    public WebPageBinding binding;

    public PolicyDialog(PolicyDialog.PolicyArgs args) {
        super(args);
    }

    @Override
    public View createView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_policy, null, false);

        // id names the view currently being looked up, so a null lookup falls through to the
        // exception below with that view's resource name.
        int id = R.id.tv_negative;
        TextView negative = view.findViewById(R.id.tv_negative);
        if (negative != null) {
            id = R.id.tv_positive;
            TextView positive = view.findViewById(R.id.tv_positive);
            if (positive != null) {
                id = R.id.webview;
                WebView webview = view.findViewById(R.id.webview);
                if (webview != null) {
                    LinearLayout layout = (LinearLayout) view;
                    binding = new WebPageBinding(layout, negative, positive, webview);
                    return layout;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void bindContent() {
        super.bindContent();
        binding.webview.loadUrl("file:///android_asset/privacy_policy.html");
    }

    @Override
    public void setListeners() {

    }

    @Override
    public TextView getNegativeView() {
        return binding.tvNegative;
    }

    @Override
    public TextView getPositiveView() {
        return binding.tvPositive;
    }

    public static class PolicyArgs extends DialogOptions {

    }
}
