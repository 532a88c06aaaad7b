/*
 * Collapses the settings screen's banner area when a banner fails: the listener is built with the
 * shimmer placeholder and the container, and on failure it hides both.
 */
package app.ads;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Banner listener of the settings screen: when the banner fails to load, the shimmer placeholder
 * stops and the banner area is hidden.
 */
public class AdListener extends com.google.android.gms.ads.AdListener {
    public final AdManager manager;
    public final LinearLayout bannerContainer;
    public final ShimmerFrameLayout shimmer;

    public AdListener(AdManager manager, LinearLayout bannerContainer, ShimmerFrameLayout shimmer) {
        this.manager = manager;
        this.bannerContainer = bannerContainer;
        this.shimmer = shimmer;
    }

    /**
     * Every failure takes the same path, whatever the error code.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The animation is stopped first, then both views go GONE so they take no layout space.
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        bannerContainer.setVisibility(View.GONE);
    }
}
