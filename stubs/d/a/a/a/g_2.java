// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

/** A billing result: a is the response code (BillingClient.BillingResponseCode). */
public final class g_2 {
    public int a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
