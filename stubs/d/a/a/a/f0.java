// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import app.billing.core.client.PurchaseCallback;

/** Reports a timed-out acknowledge. */
public final class f0 implements Runnable {
    private final PurchaseCallback listener;

    public f0(PurchaseCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n);
    }
}
