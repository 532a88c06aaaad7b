// Stand-in for the ads SDK's ad listener type (the SDK is not served). Only what the app calls.
package b.h.b.a.a;

public class AdListener {

    /**
     * Called when a requested ad did not load.
     */
    public void onAdFailedToLoad(int errorCode) {
    }
}
