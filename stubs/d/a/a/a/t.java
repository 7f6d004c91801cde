// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import com.android.billingclient.api.BillingClient.BillingResponseCode;

/** The results the billing code reports. */
public final class t {
    public static final g_2 b = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final g_2 c = of(BillingResponseCode.BILLING_UNAVAILABLE);
    public static final g_2 d = of(BillingResponseCode.DEVELOPER_ERROR);
    public static final g_2 g = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final g_2 h = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final g_2 j = of(BillingResponseCode.DEVELOPER_ERROR);
    public static final g_2 l = of(BillingResponseCode.OK);
    public static final g_2 m = of(BillingResponseCode.SERVICE_DISCONNECTED);
    public static final g_2 n = of(BillingResponseCode.SERVICE_TIMEOUT);
    public static final g_2 o = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final g_2 p = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    public static final g_2 q = of(BillingResponseCode.FEATURE_NOT_SUPPORTED);

    /**
     * Each result here holds only a response code, unlike Play Billing's BillingResult, which also
     * carries a debug message.
     */
    private static g_2 of(int code) {
        g_2 result = new g_2();
        result.a = code;
        return result;
    }
}
