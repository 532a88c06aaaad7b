/*
 * Base class for end-icon behaviours: a subclass keeps the given TextInputLayout and wires its
 * icon in setUp.
 */
package app.textfield.dropdown;

import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconHandler {

    public final TextInputLayout textInputLayout;

    public EndIconHandler(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    public abstract void setUp();
}
