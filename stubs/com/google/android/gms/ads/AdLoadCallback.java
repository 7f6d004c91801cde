// Stand-in for Google Mobile Ads (not served): no ad network here, so every load ends with no fill.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
