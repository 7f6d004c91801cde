// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

/** The buy-intent task with extra parameters. */
public final class i0 extends k {
    public i0(d_2 client, int apiVersion, SkuDetails skuDetails, String skuType, f_2 params, Bundle extraParams) {
        super(client, skuDetails, skuType);
    }
}
