// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package com.android.billingclient.api;

import d.a.a.a.g_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it, read from its JSON. */
public class Purchase {
    public final JSONObject c;

    /**
     * Takes no signature, unlike the library's two-argument constructor.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    /** The result of a purchases query. */
    public static class a {
        public final g_2 b;
        public final List<Purchase> a;

        public a(g_2 result, List<Purchase> purchases) {
            b = result;
            a = purchases;
        }
    }
}
