/*
 * Handles a product details query result: on a successful response with a list, it builds a
 * full-width dialog listing the products through ProductAdapter, shows it and registers it with
 * MainActivity. Failed responses only log the response.
 */
package app.bets;

import android.app.Dialog;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.DialogDismissListener;

import com.android.billingclient.api.BillingClient;
import com.norvalin.hypertipsbetting.MainActivity;
import com.norvalin.hypertipsbetting.R;

import d.a.a.a.g_2;
import d.a.a.a.j_2;

import java.util.List;

public final class SkuDetailsListener implements j_2 {
    public final MainActivity activity;

    public SkuDetailsListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void a(g_2 billingResult, List skuDetailsList) {
        String message;
        if (billingResult.a == BillingClient.BillingResponseCode.OK) {
            message = "querySkuDetailsAsync, responseCode: " + billingResult;
            System.out.println(message);
            Log.e("billing_", message);
            // A successful response with a null list shows nothing beyond the log above.
            if (skuDetailsList != null) {
                Dialog dialog = new Dialog(activity);
                // Back presses and outside taps do not close the dialog; the cancel view below
                // gets the dismissing listener.
                dialog.setCancelable(false);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.sku_holder);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Full screen width, height sized to the content; skipped if the dialog has no
                    // window.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                ProductAdapter productAdapter = new ProductAdapter(activity, skuDetailsList);
                RecyclerView recyclerView = dialog.findViewById(R.id.products);
                recyclerView.setAdapter(productAdapter);
                TextView cancelButton = dialog.findViewById(R.id.dialog_cancel);
                cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
                // Stored statically on MainActivity after showing, so code there can reach the
                // open dialog.
                MainActivity.setDialog(dialog);
            }
        } else {
            message = "Can't querySkuDetailsAsync, responseCode: " + billingResult;
            System.out.println(message);
            Log.e("billing_", message);
        }

    }
}
