/*
 * Handles the billing client's reply to the SKU query started by LaunchSubscriptionClickListener
 * on NormalTipsFragment. On an OK result with a non-null list, it shows a dialog built from
 * R.layout.sku_holder whose products list is filled by ProductAdapter and whose cancel text closes
 * it, then passes it to MainActivity.setDialog. Other results are only logged.
 */
package app.subscription.ui;

import android.app.Dialog;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.norvalin.hypertipsbetting.MainActivity;
import com.norvalin.hypertipsbetting.R;

import app.ads.DialogDismissListener;
import app.bets.ProductAdapter;

import d.a.a.a.g_2;
import d.a.a.a.j_2;

import java.util.List;

public final class SubscriptionSkuResponseHandler implements j_2 {
    private static final String TAG = "billing_";

    public final NormalTipsFragment fragment;

    public SubscriptionSkuResponseHandler(final NormalTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g_2 billingResult, List skuDetailsList) {
        // Success is judged solely by the code in field a, and the full result object is what
        // appears in both log messages.
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            final String message = "querySkuDetailsAsync, responseCode: " + billingResult;
            System.out.println(message);
            Log.d(TAG, message);

            // With an OK code but a null list, no dialog appears and only the log line above is
            // left.
            if (skuDetailsList != null) {
                final FragmentActivity activity = fragment.requireActivity();
                final Dialog dialog = new Dialog(activity);
                // Back and outside taps are ignored, so the dialog_cancel view is the dialog's own
                // way to close it.
                dialog.setCancelable(false);
                // Android requires window features to be requested before setContentView,
                // otherwise it throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.sku_holder);
                final Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                final ProductAdapter adapter = new ProductAdapter(activity, skuDetailsList);

                // These lookups are used without null checks, so the layout must define both
                // products and dialog_cancel.
                final RecyclerView recyclerView = dialog.findViewById(R.id.products);
                recyclerView.setAdapter(adapter);

                final TextView cancel = dialog.findViewById(R.id.dialog_cancel);
                // if cancel is clicked, close the custom dialog
                cancel.setOnClickListener(new DialogDismissListener(dialog));

                dialog.show();
                MainActivity.setDialog(dialog);
            }

        } else {
            final String m = "Can't querySkuDetailsAsync, responseCode: " + billingResult;
            System.out.println(m);
            Log.d(TAG, m);
        }
    }
}
