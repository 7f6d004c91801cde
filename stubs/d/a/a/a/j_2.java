// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** SKU details listener. */
public interface j_2 {
    void a(g_2 result, List<SkuDetails> skuDetails);
}
