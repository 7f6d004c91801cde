// Stand-in for Play Billing (not served): no Play Store here, so nothing is ever bought.
package d.a.a.a;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * The billing client. a_4 is its state: 0 idle, 1 connecting, 2 connected, 3 closed. Only a bound
 * store service connects it, and there is none here, so every query answers SERVICE_DISCONNECTED.
 */
public class d_2 extends c_2 {
    public int a_4;
    public final String b;
    public final x d_4;
    public final Context e;
    public ServiceConnection g;
    /** Features the connected store supports; none without one. */
    public boolean h, i, k, l, n, o, p, q;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executor;

    public d_2(String version, Context context, h_2 listener) {
        b = version != null ? version : "stand-in";
        e = context.getApplicationContext();
        d_4 = new x(e, listener);
    }

    @Override
    public boolean a() {
        return a_4 == 2;
    }

    /** The result of a call that could not be started. */
    public g_2 c() {
        return t.m;
    }

    /** Runs task in the background; onTimeout runs if it has not finished after timeoutMs. */
    public Future<?> e(Callable<?> task, long timeoutMs, Runnable onTimeout) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }, timeoutMs);
            return future;
        } catch (RejectedExecutionException ex) {
            return null;
        }
    }

    /** What a query gets: connected or not, no store stands behind the client. */
    private g_2 answer() {
        return a() ? t.c : t.m;
    }

    @Override
    public void b(i_2 params, j_2 listener) {
        listener.a(answer(), null);
    }

    @Override
    public Purchase.a queryPurchases(String skuType) {
        return new Purchase.a(answer(), null);
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.handleResult(answer(), new ArrayList<>());
    }
}
