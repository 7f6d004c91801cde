// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/** Billing flow parameters, as ProductAdapter sets them. */
public final class f_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;
    public ArrayList<SkuDetails> g;
    public boolean h;
}
