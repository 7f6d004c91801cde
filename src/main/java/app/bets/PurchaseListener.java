/*
 * Shared purchase callback instance that only writes a debug log line on each update, without
 * reading the result.
 */
package app.bets;

import android.util.Log;

import app.billing.core.client.PurchaseCallback;

import d.a.a.a.g_2;

public final class PurchaseListener implements PurchaseCallback {

    public static final PurchaseListener instance = new PurchaseListener();

    @Override
    public final void a(g_2 billingResult) {
        Log.d("purchased", "purchase updated");
    }
}
