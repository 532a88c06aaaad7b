/*
 * Shared manager reached through getInstance, which creates it on the first call. Banners size
 * themselves to the screen width through getAdSize, and showInterstitial passes control straight
 * back to the caller's AdAction.
 */
package app.ads;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

/**
 * One manager for the banners and the interstitial. No ad ever loads here, so interstitial actions
 * run at once.
 */
public class AdManager {
    /**
     * Stays null until the first getInstance call.
     */
    public static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Would show the screen's banner; no ad ever loads here, so the screen keeps its empty ad area.
     */
    public void register(Activity activity) {
    }

    /**
     * A banner as wide as the screen, in dp.
     */
    public AdSize getAdSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width is pixels divided by density, truncated: 1080 px at density 2.75 gives 392 dp.
        // Height is fixed at 50 dp.
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }

    public void showInterstitial(AdAction action) {
        // The callback runs synchronously on the caller's thread, so the action finishes before
        // showInterstitial returns.
        action.onAdClosed();
    }

    /**
     * What to do once the interstitial is gone.
     */
    public interface AdAction {
        void onAdClosed();
    }
}
