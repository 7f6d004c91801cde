/*
 * Reacts to billing connection callbacks: when the reported code equals BillingResponseCode.OK it
 * queries subscription purchases through the client stored on MainActivity; any other code, and
 * disconnection, is only logged.
 */
package app.bets

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.norvalin.hypertipsbetting.MainActivity
import d.a.a.a.g_2

class BillingListener : BillingClientStateListener {
    override fun a(result: g_2) {

            if(result.a == BillingClient.BillingResponseCode.OK) {
                //The BillingClient is ready. You can query purchases here.
                println("BILLING | startConnection | RESULT OK")
                Log.d("billing_", "BILLING | startConnection | RESULT OK")

                val skuType = BillingClient.SkuType.SUBS

                // The !! requires MainActivity.billingClient to be set before this callback runs,
                // otherwise a NullPointerException is thrown.
                val purchasesResult = MainActivity.billingClient!!.queryPurchases(skuType)

                // The synchronous result from the previous line is handed to the handler built for
                // the asynchronous query of the same subscription type.
                MainActivity.billingClient!!.queryPurchasesAsync(skuType, PurchasesResultHandler(purchasesResult))

            } else {
                println("BILLING | startConnection | RESULT: ${result}.responseCode")
                Log.d("billing_", "BILLING | startConnection | RESULT: ${result}.responseCode")
            }
    }
    override fun onBillingServiceDisconnected() {
        println("BILLING | onBillingServiceDisconnected | DISCONNECTED")
        Log.d("billing_", "BILLING | onBillingServiceDisconnected | DISCONNECTED")
    }
}
