// Stand-in for Google Mobile Ads (not served): no ad network here, so every load ends with no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    /**
     * Does nothing; the real call starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
