// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/** Receives the store's purchases broadcast and hands it to the purchases-updated listener. */
public final class w extends BroadcastReceiver {
    public final h_2 a_4;
    public boolean b;
    public final x c;

    w(x owner, h_2 listener) {
        c = owner;
        a_4 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = new g_2();
        result.a = d.b.b.c.i.h.a.d(extras, "BillingBroadcastManager");
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        try {
            for (String json : data != null ? data : new ArrayList<String>()) {
                purchases.add(new Purchase(json));
            }
        } catch (JSONException ex) {
            d.b.b.c.i.h.a.b("BillingBroadcastManager", "Got an exception trying to decode the purchase");
            purchases = null;
        }
        a_4.e(result, purchases);
    }
}
