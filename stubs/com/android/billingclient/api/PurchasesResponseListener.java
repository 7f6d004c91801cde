// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package com.android.billingclient.api;

import d.a.a.a.g_2;

import java.util.List;

public interface PurchasesResponseListener {
    void handleResult(g_2 result, List<Purchase> purchases);
}
