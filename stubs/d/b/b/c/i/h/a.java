// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.b.b.c.i.h;

import android.os.Bundle;
import android.util.Log;

/** Billing log and bundle helper. */
public final class a {
    public static void a(String tag, String message) {
        Log.v(tag, message);
    }

    public static void b(String tag, String message) {
        Log.w(tag, message);
    }

    /** The bundle's RESPONSE_CODE; ERROR (6) when there is none. */
    public static int d(Bundle bundle, String tag) {
        if (bundle == null) {
            b(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A missing RESPONSE_CODE gives ERROR here, unlike Play Billing, which assumes OK (0).
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String e(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }
}
