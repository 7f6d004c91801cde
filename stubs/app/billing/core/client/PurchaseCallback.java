// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package app.billing.core.client;

import d.a.a.a.g_2;

/** Listener of an acknowledge call. */
public interface PurchaseCallback {
    void a(g_2 result);
}
