// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;

/**
 * Empty; the library's activity runs the purchase flow.
 */
public class ProxyBillingActivity extends Activity {
}
