// Stand-in for Google Mobile Ads (not served): no ad network here, so every load ends with no fill.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
