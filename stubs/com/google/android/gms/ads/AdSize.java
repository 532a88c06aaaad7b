// Stand-in for the ads SDK's banner size type (the SDK is not served). Only what the app calls.
package com.google.android.gms.ads;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
