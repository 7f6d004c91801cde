// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package com.android.billingclient.api;

import d.a.a.a.g_2;

public interface BillingClientStateListener {
    void a(g_2 result);

    void onBillingServiceDisconnected();
}
