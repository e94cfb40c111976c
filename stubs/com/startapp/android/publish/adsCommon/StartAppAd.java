// Stand-in for StartApp's ad SDK (not served): it has no ad to show.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    /**
     * Shows nothing; the SDK would display an ad.
     */
    public static void showAd(Context context) {
    }
}
