// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import java.util.List;

/** SKU details query parameters: a the type, b the product ids. */
public final class i_2 {
    public String a;
    public List<String> b;
}
