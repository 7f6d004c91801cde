// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

/** A buy-intent task: with no store it answers BILLING_UNAVAILABLE. */
public class k implements Callable<Bundle> {
    public k(d_2 client, SkuDetails skuDetails, String skuType) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        return bundle;
    }
}
