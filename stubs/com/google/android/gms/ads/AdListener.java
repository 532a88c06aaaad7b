// Stand-in for the ads SDK's ad listener type (the SDK is not served). Only what the app calls.
package com.google.android.gms.ads;

public class AdListener {

    /**
     * Called when a requested ad did not load.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
