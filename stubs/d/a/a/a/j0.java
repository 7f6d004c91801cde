// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

/** The buy-intent task for a subscription update. */
public final class j0 extends k {
    public j0(d_2 client, f_2 params, SkuDetails skuDetails) {
        super(client, skuDetails, skuDetails.b());
    }
}
