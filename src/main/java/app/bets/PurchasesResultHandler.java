package app.bets;

import android.util.Log;

import app.billing.core.client.BillingResponse;

import com.android.billingclient.api.Purchase;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import com.norvalin.hypertipsbetting.MainActivity;

public final class PurchasesResultHandler {
    public final Purchase.a purchasesResult;

    public final void handleResult(BillingResponse billingResult, List purchaseList) {
        Log.d("billingprocess", "purchasesResult.getPurchasesList():" + purchasesResult.a);
        boolean isPremium;
        if (billingResult.responseCode == 0) {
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

        MainActivity.ispremium = isPremium;
        Log.d("issss", String.valueOf(isPremium));
    }

    public PurchasesResultHandler(Purchase.a purchasesResult) {
        super();
        this.purchasesResult = purchasesResult;
    }
}
