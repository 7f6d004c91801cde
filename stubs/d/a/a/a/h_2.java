// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Purchases-updated listener. */
public interface h_2 {
    void e(g_2 result, List<Purchase> purchases);
}
