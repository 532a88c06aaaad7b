package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import b.h.b.a.a.AdSize;

import com.dremag.fakemessenger.faketalk.R;

/**
 * One manager for the banners and the interstitial. No ad ever loads here, so banner areas are
 * hidden and interstitial actions run at once.
 */
public class AdManager {
    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Hides the screen's banner placeholder and container, where the layout has them.
     */
    public void register(Activity activity) {
        View shimmer = activity.findViewById(R.id.shimmer_container);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
        View banner = activity.findViewById(R.id.banner_container);
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * A banner as wide as the screen, in dp.
     */
    public AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }

    public void showInterstitial(AdAction action) {
        action.onAdClosed();
    }

    /**
     * What to do once the interstitial is gone.
     */
    public interface AdAction {
        void onAdClosed();
    }
}
