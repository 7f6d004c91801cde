// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import android.content.Context;

/** Owner of the purchases receiver: a its context, b the receiver. */
public final class x {
    public final Context a;
    public final w b;

    x(Context context, h_2 listener) {
        a = context;
        b = new w(this, listener);
    }
}
