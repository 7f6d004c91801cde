package app.bets;

import android.util.Log;

import app.billing.core.client.BillingConnection;
import app.billing.core.client.BillingResponse;
import app.billing.core.client.PurchaseCallback;

import com.norvalin.hypertipsbetting.MainActivity;

public final class PurchaseListener implements PurchaseCallback {

    public static final PurchaseListener instance = new PurchaseListener();

    public final void onPurchaseUpdated(BillingResponse billingResult) {
        BillingConnection billingClient = MainActivity.billingClient;
        Log.d("purchased", "purchase updated");
    }
}
