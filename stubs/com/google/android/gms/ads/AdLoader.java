// Stand-in for Google Mobile Ads (not served): no ad network here, so every load ends with no fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: with no fill the listener is never called. */
public final class AdLoader {
    /**
     * Sends nothing; the real loader requests an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public static final class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
