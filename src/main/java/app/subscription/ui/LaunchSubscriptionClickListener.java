/*
 * On a click, asks the shared MainActivity.billingClient for details of three fixed subscription
 * SKUs and passes the reply to SubscriptionSkuResponseHandler, which shows them in a dialog over
 * this fragment.
 */
package app.subscription.ui;

import android.view.View;

import com.norvalin.hypertipsbetting.MainActivity;

import d.a.a.a.i_2;

import java.util.ArrayList;
import java.util.List;

public final class LaunchSubscriptionClickListener implements View.OnClickListener {
    public final NormalTipsFragment fragment;

    public LaunchSubscriptionClickListener(final NormalTipsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        final List skuList = java.util.Arrays.asList(new String[]{"one_week_subscription", "one_month_1500_subscription",
                "three_months_3000_subscription"});
        // Copies the fixed-size Arrays.asList view into a growable ArrayList, which is then stored
        // in params.b.
        final ArrayList skus = new ArrayList<>(skuList);
        final i_2 params = new i_2();
        params.a = "subs";
        params.b = skus;
        MainActivity.billingClient.b(params, new SubscriptionSkuResponseHandler(fragment));
    }
}
