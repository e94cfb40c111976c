// Stand-in for Facebook's ad SDK (not served): an interstitial that never loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here, unlike the SDK once an ad loads.
        return false;
    }

    public void show() {
    }
}
