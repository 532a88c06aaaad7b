/*
 * Auto-complete field for use inside a TextInputLayout as a drop-down. It wraps its context with
 * the material theme overlay and can drop its key listener based on a styled attribute. It also
 * keeps a second modal list popup that shares its adapter and is shown in place of the built-in
 * drop-down when input type is 0 and touch exploration is on. Its hint defers to the enclosing
 * layout, and in at-most width mode it widens to fit up to 15 item views plus padding and the end
 * icon.
 */
package app.textfield.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.ListPopupWindow;

import app.theme.overlay.ThemeOverlayUtils;
import com.dremag.fakemessenger.faketalk.R;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

public class DropdownAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public final AccessibilityManager accessibilityManager;
    public final ListPopupWindow popup;

    /**
     * Reused on each measure pass to read the popup background's padding without allocating a new
     * rect.
     */
    public final Rect tmpPadding = new Rect();

    public DropdownAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The overlay wrap happens inside the super call because nothing may run before it in a
        // constructor.
        super(ThemeOverlayUtils.wrapWithThemeOverlay(context, attrs, R.attr.autoCompleteTextViewStyle, 0), attrs, R.attr.autoCompleteTextViewStyle);
        Context themedContext = this.getContext();
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, com.google.android.material.R.styleable.MaterialAutoCompleteTextView, R.attr.autoCompleteTextViewStyle, R.style.Widget_AppCompat_AutoCompleteTextView);
        // When styled attribute index 0 is present and equals 0, the key listener is removed, so
        // typing no longer edits the text.
        if (attributes.hasValue(0) && attributes.getInt(0, 0) == 0) {
            this.setKeyListener(null);
        }

        this.accessibilityManager = (AccessibilityManager) themedContext.getSystemService(Context.ACCESSIBILITY_SERVICE);
        ListPopupWindow listPopup = new ListPopupWindow(themedContext, null, R.attr.listPopupWindowStyle, 0);
        this.popup = listPopup;
        listPopup.setModal(true);
        listPopup.setAnchorView(this);
        listPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Takes whatever adapter exists at construction; the setAdapter override keeps the popup
        // on the same adapter afterward.
        listPopup.setAdapter(this.getAdapter());
        listPopup.setOnItemClickListener(new DropdownSelectionListener(this));
        attributes.recycle();
    }

    public static void setTextFromSelection(DropdownAutoCompleteTextView view, Object selection) {
        // Passing false to setText stops this text change from starting filtering on the adapter.
        view.setText(view.convertSelectionToString(selection), false);
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = getTextInputLayout();
        return textInputLayout != null && textInputLayout.isProvidingHint() ? textInputLayout.getHint() : super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = this.getTextInputLayout();
        // Sets an empty hint only when the layout supplies the hint, the field has none, and
        // Build.MANUFACTURER matches one specific lowercase name.
        if (textInputLayout != null && textInputLayout.isProvidingHint() && super.getHint() == null && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST; in exact or unspecified mode the width
        // measured by super is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) == Integer.MIN_VALUE) {
            int measuredWidth = this.getMeasuredWidth();
            ListAdapter adapter = this.getAdapter();
            TextInputLayout textInputLayout = this.getTextInputLayout();
            int preferredWidth = 0;
            if (adapter != null && textInputLayout != null) {
                // Mode 0 is UNSPECIFIED, so each item measures to its natural width.
                int childWidthSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 0);
                int childHeightSpec = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 0);
                // Measure at most 15 items, ending near the current selection.
                int selected = Math.max(0, this.popup.getSelectedItemPosition());
                int end = Math.min(adapter.getCount(), selected + 15);
                // Example: selection 20 with 30 items gives end 30 and start 15; no selection
                // reads as -1, is raised to 0, and gives items 0 to 14.
                int start = Math.max(0, end - 15);
                View itemView = null;
                int itemViewType = 0;
                int maxWidth = 0;
                for (int position = start; position < end; ++position) {
                    int currentViewType = adapter.getItemViewType(position);
                    // A new view type drops the reused view, so getView only receives a convert
                    // view of the matching type.
                    if (currentViewType != itemViewType) {
                        itemView = null;
                        itemViewType = currentViewType;
                    }

                    itemView = adapter.getView(position, itemView, textInputLayout);
                    if (itemView.getLayoutParams() == null) {
                        // -2 is WRAP_CONTENT for both sides, giving measure a layout params object
                        // to read.
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    }

                    itemView.measure(childWidthSpec, childHeightSpec);
                    maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
                }

                Drawable background = this.popup.getBackground();
                if (background != null) {
                    background.getPadding(this.tmpPadding);
                    maxWidth += this.tmpPadding.left + this.tmpPadding.right;
                }

                // The end icon's measured width is added to the widest item.
                preferredWidth = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).getMeasuredWidth() + maxWidth;
            }

            // The width is the larger of the natural and preferred widths, capped at the spec
            // size: natural 200, preferred 260 and limit 240 give 240.
            this.setMeasuredDimension(Math.min(Math.max(measuredWidth, preferredWidth), MeasureSpec.getSize(widthMeasureSpec)), this.getMeasuredHeight());
        }
    }

    public final TextInputLayout getTextInputLayout() {
        // Climbs every ancestor, not only the direct parent, and returns the nearest
        // TextInputLayout, or null if there is none.
        for (ViewParent parent = this.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }

        return null;
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        // Reads the adapter back from the superclass so that both popups hold the same one.
        this.popup.setAdapter(this.getAdapter());
    }

    @Override
    public void showDropDown() {
        // Input type 0 with touch exploration on opens the owned popup through show() instead of the
        // built-in drop-down. The accessibility manager may be null.
        if (this.getInputType() == 0) {
            AccessibilityManager accessibilityManager = this.accessibilityManager;
            if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
                this.popup.show();
                return;
            }
        }

        super.showDropDown();
    }
}
