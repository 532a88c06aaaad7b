/*
 * Walks the view tree depth first from root and gives every view except text fields a touch
 * listener that closes the keyboard through ActivityHelper. Views added after the call get no
 * listener.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.common.view.util.ActivityHelper;

/**
 * Makes a touch on any view under root, except a text field, hide the soft keyboard.
 */
public class HeaderHelper {

    public static void setup(View root, Activity activity) {
        // Text fields get no listener, so a touch on them leaves the keyboard open.
        if (!(root instanceof EditText)) {
            // Returns false so the touch still reaches the view itself.
            root.setOnTouchListener((view, event) -> {
                ActivityHelper.prepare(activity);
                return false;
            });
        }
        // Each child is visited in turn, so views nested at any depth are covered. A listener set
        // here replaces any touch listener the view already had.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                setup(group.getChildAt(i), activity);
            }
        }
    }
}
