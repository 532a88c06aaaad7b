/*
 * End-icon handler whose setUp clears the layout's end-icon click listener, drawable and content
 * description, leaving no end-icon action.
 */
package app.textfield.dropdown;

import com.google.android.material.textfield.TextInputLayout;

public class EndIconClearDelegate extends EndIconHandler {

    public EndIconClearDelegate(TextInputLayout layout) {
        super(layout);
    }

    @Override
    public void setUp() {
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconDrawable(null);
        this.textInputLayout.setEndIconContentDescription(null);
    }
}
