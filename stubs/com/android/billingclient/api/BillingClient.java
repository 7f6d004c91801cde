// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package com.android.billingclient.api;

public abstract class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
    }

    public interface SkuType {
        String SUBS = "subs";
    }
}
