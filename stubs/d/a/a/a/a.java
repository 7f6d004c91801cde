// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

/** Acknowledge parameters: a is the purchase token. */
public final class a {
    public String a;
}
