package app.bets;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.billing.core.client.BillingConnection;

import com.norvalin.hypertipsbetting.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        BillingConnection billingClient = MainActivity.billingClient;
        activity.k.a();
    }
}
