/*
 * Robolectric checks for library pieces that no screen of the app calls. Each piece is built
 * straight from test code and driven through its public members or fields. Every test hosts it in
 * a fresh AppCompatActivity and runs the main looper wherever a step posts work, so each assertion
 * sees the state after that work has run.
 */
package com.dornelia.fakemessenger.faketalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;

import app.textfield.dropdown.DropdownAutoCompleteTextView;
import app.textfield.dropdown.EndIconClearDelegate;
import app.theme.overlay.ThemeOverlayUtils;
import app.ui.dialog.PolicyDialog;

import com.dremag.fakemessenger.faketalk.R;
import com.google.android.material.textfield.TextInputLayout;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J17: the pieces the app offers but does not call itself, each doing its work. */
@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity,
     * already created, started and resumed by setup().
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void policyDialogShowsTheBundledPageAndItsButtonsAnswer() throws Exception {
        // Records each callback as it fires, so the final comparison checks both which buttons
        // answered and in what order.
        List<String> taps = new ArrayList<>();
        PolicyDialog.PolicyArgs args = new PolicyDialog.PolicyArgs();
        args.positiveText = "Agree";
        args.negativeText = "Decline";
        // Concatenation uses the data's string form, which the final assertion expects to be "{}".
        args.callback = (dialog, data) -> taps.add("agree " + data);
        // The test expects the negative button to reach this listener, not the callback.
        args.dismissListener = dialog -> taps.add("decline");
        PolicyDialog dialog = new PolicyDialog(args);
        dialog.show(activity.getSupportFragmentManager(), PolicyDialog.class.getName());
        // show() commits the fragment transaction through the main looper; until idle runs it, the
        // dialog has no view and its binding cannot be read.
        TestSupport.idle();

        // Robolectric's WebView draws nothing, so the shadow's last loaded URL is what proves
        // which page was asked for.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(dialog.binding.webview).getLastLoadedUrl());
        // The asset is read separately to show that the file the URL names is packaged and holds
        // the policy text.
        try (InputStream page = activity.getAssets().open("privacy_policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
        assertEquals("Agree", dialog.binding.tvPositive.getText().toString());
        dialog.binding.tvPositive.performClick();
        dialog.binding.tvNegative.performClick();
        assertEquals(Arrays.asList("agree {}", "decline"), taps);
    }

    @Test
    public void dropdownPickSetsTheTextAndReachesTheUsersListener() {
        DropdownAutoCompleteTextView view = new DropdownAutoCompleteTextView(activity, null);
        // Putting the view in the activity's window gives its popup an attached anchor to show
        // under.
        activity.setContentView(view);
        view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"Red", "Green"}));
        List<Integer> picked = new ArrayList<>();
        view.setOnItemClickListener((parent, item, position, id) -> picked.add(position));

        view.popup.show();
        TestSupport.idle(); // lays the list out, so the tapped row has a view
        // Position 1 is "Green". The pick has to set the text, reach the listener with 1 and close
        // the popup.
        assertTrue(view.popup.performItemClick(1));
        assertEquals("Green", view.getText().toString());
        assertEquals(Arrays.asList(1), picked);
        assertFalse(view.popup.isShowing());
    }

    @Test
    public void endIconClearDelegateTakesTheEndIconAway() {
        TextInputLayout layout = new TextInputLayout(activity);
        layout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        layout.setEndIconDrawable(R.drawable.sticker_like);
        layout.setEndIconContentDescription("clear");
        // Both the drawable and the description set above must be gone after setUp.
        new EndIconClearDelegate(layout).setUp();
        assertNull(layout.getEndIconDrawable());
        assertNull(layout.getEndIconContentDescription());
    }

    @Test
    public void themeOverlayWrapsOnceWithTheOverlayFoundAndTheViewThemeOnTop() {
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark").build();
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(activity, overlay, 0, 0);
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertFalse(isLight(wrapped)); // the activity's theme is light
        // A context the overlay already wrapped comes back as is rather than gaining a second
        // layer.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, overlay, 0, 0));
        assertSame(activity, ThemeOverlayUtils.wrapWithThemeOverlay(activity, null, 0, 0));

        AttributeSet overlayAndTheme = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.AppCompat.Dark")
                .addAttribute(android.R.attr.theme, "@style/ThemeOverlay.AppCompat.Light").build();
        // The view's light android:theme wins over the dark overlay, so it is applied on top of
        // it.
        assertTrue(isLight(ThemeOverlayUtils.wrapWithThemeOverlay(activity, overlayAndTheme, 0, 0)));
    }

    private static boolean isLight(Context context) {
        TypedValue value = new TypedValue();
        // The value starts with data 0, so a theme that does not define isLightTheme reads as not
        // light; true follows references to the final value.
        context.getTheme().resolveAttribute(R.attr.isLightTheme, value, true);
        return value.data != 0;
    }
}
