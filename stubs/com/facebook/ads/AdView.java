// Stand-in for Facebook's ad SDK (not served): an empty banner that never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing; the SDK would request a banner.
     */
    public void loadAd() {
    }
}
