/*
 * Sets the app-wide MainActivity.isPremium flag from a purchases query: premium only when the
 * billing code is 0 and the purchase collection captured at construction is non-empty.
 */
package app.bets;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import com.norvalin.hypertipsbetting.MainActivity;

import d.a.a.a.g_2;

public final class PurchasesResultHandler implements PurchasesResponseListener {
    public final Purchase.a purchasesResult;

    @Override
    public final void handleResult(g_2 billingResult, List purchaseList) {
        Log.d("billingprocess", "purchasesResult.getPurchasesList():" + purchasesResult.a);
        boolean isPremium;
        if (billingResult.a == 0) {
            // The decision uses the collection held by the constructor's result object, not the
            // purchaseList passed to this method; a null collection throws NullPointerException.
            Collection purchases = purchasesResult.a;
            Objects.requireNonNull(purchases);
            if (!purchases.isEmpty()) {
                isPremium = true;
            } else {
                isPremium = false;
            }
        } else {
            isPremium = false;
        }

        MainActivity.isPremium = isPremium;
        Log.d("issss", String.valueOf(isPremium));
    }

    public PurchasesResultHandler(Purchase.a purchasesResult) {
        super();
        this.purchasesResult = purchasesResult;
    }
}
