// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

/** The connection to the store's billing service. */
public final class r implements ServiceConnection {
    private final d_2 client;
    private final BillingClientStateListener listener;

    public r(d_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a_4 = 2;
        listener.a(t.l);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a_4 = 0;
        listener.onBillingServiceDisconnected();
    }
}
