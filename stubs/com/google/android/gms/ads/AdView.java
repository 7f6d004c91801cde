// Stand-in for Google Mobile Ads (not served): no ad network here, so every load ends with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: with no fill it stays empty. */
public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are dropped, unlike the real view.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
