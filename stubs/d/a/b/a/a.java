// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.b.a;

/** Text helper of the billing code. */
public final class a {
    public static String i(StringBuilder sb, String s1, String s2, String s3, String s4) {
        return sb.append(s1).append(s2).append(s3).append(s4).toString();
    }
}
