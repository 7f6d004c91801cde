// Stand-in for Meta Audience Network (not served): no ad network here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        /**
         * Does nothing; the real builder starts SDK initialization.
         */
        public void initialize() {
        }
    }
}
