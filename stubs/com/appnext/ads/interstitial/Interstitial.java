// Stand-in for Appnext's ad SDK (not served): an interstitial that never loads.
package com.appnext.ads.interstitial;

import android.content.Context;

public class Interstitial {

    public Interstitial(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        // Always false here, unlike the SDK once an ad loads.
        return false;
    }

    public void showAd() {
    }
}
