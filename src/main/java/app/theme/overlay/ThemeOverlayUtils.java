/*
 * Wraps a context with the material theme overlay named in a view's attributes, then applies any
 * theme set in the same attributes on top, so a view can be built with an overlaid context.
 */
package app.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dremag.fakemessenger.faketalk.R;

public class ThemeOverlayUtils {

    /**
     * Index 0 is the platform theme attribute and index 1 is the app's; the platform one wins when
     * both are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    /**
     * Returns the same context when no overlay is set, or when the context is already a
     * ContextThemeWrapper carrying that overlay id. The second check keeps the same overlay from stacking.
     */
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        // 0 means no overlay resource was found, and in that case the context is returned
        // unchanged.
        int themeOverlayId = a.getResourceId(0, 0);
        a.recycle();
        boolean isAlreadyWrapped = context instanceof ContextThemeWrapper && ((ContextThemeWrapper)context).getThemeResId() == themeOverlayId;
        if (themeOverlayId != 0 && !isAlreadyWrapped) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(context, themeOverlayId);
            a = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int themeId1 = a.getResourceId(0, 0);
            int themeId2 = a.getResourceId(1, 0);
            a.recycle();
            int themeId = 0;
            if (themeId1 == 0) {
                themeId = themeId2;
            } else {
                themeId = themeId1;
            }

            if (themeId != 0) {
                // Applied with force true, so the view's theme values replace the overlay's
                // wherever both define them.
                wrappedContext.getTheme().applyStyle(themeId, true);
            }

            return wrappedContext;
        } else {
            return context;
        }
    }
}
