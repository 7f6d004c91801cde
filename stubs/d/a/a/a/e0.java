// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import app.billing.core.client.PurchaseCallback;

import java.util.concurrent.Callable;

/** The acknowledge task: with no store service bound it reports the client's failure result. */
public final class e0 implements Callable<Void> {
    private final d_2 client;
    private final PurchaseCallback listener;

    public e0(d_2 client, a params, PurchaseCallback listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(client.c());
        return null;
    }
}
