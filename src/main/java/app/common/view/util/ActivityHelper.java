/*
 * Closes the soft keyboard with one static call. The focused view is needed only for its window
 * token.
 */
package app.common.view.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of the activity's focused view, if any.
 */
public class ActivityHelper {

    public static void prepare(Activity activity) {
        View focused = activity.getCurrentFocus();
        // getCurrentFocus is null when no view has focus, and then there is no token to pass.
        if (focused != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
