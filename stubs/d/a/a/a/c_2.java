// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

/** The billing client type: a() is ready, b(..) queries SKU details. */
public abstract class c_2 extends BillingClient {
    public abstract boolean a();

    public abstract void b(i_2 params, j_2 listener);

    public abstract Purchase.a queryPurchases(String skuType);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);
}
