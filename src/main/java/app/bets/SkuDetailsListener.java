package app.bets;

import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.DialogDismissListener;

import com.norvalin.hypertipsbetting.MainActivity;
import com.norvalin.hypertipsbetting.R;

import d.a.a.a.c_2;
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
        MainActivity mainActivity = activity;
        c_2 billingClient = MainActivity.billingClient;
        String message;
        String msg;
        if (billingResult.a == 0) {
            message = "querySkuDetailsAsync, responseCode: " + billingResult;
            System.out.println(message);
            msg = "querySkuDetailsAsync, responseCode: " + billingResult;
            Log.e("billing_", msg);
            if (skuDetailsList != null) {
                Dialog dialog = new Dialog(mainActivity);
                dialog.setCancelable(false);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.sku_holder);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(-1, -2);
                }

                ProductAdapter productAdapter = new ProductAdapter(mainActivity, skuDetailsList);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.products);
                recyclerView.setAdapter(productAdapter);
                TextView cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel);
                cancelButton.setOnClickListener(new DialogDismissListener(dialog));
                dialog.show();
                MainActivity.setDialog(dialog);
            }
        } else {
            message = "Can't querySkuDetailsAsync, responseCode: " + billingResult;
            System.out.println(message);
            msg = "Can't querySkuDetailsAsync, responseCode: " + billingResult;
            Log.e("billing_", msg);
        }

    }
}
