/*
 * Drives the subscribe button on SuperTipsFragment. For premium users it loads the super tips into
 * the given adapter; for everyone else it runs the subscription SKU query, whose reply
 * SkuDetailsResponseHandler turns into a purchase dialog. The branch is read from the static
 * MainActivity.isPremium at click time.
 */
package app.subscription.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.norvalin.hypertipsbetting.MainActivity;

import app.bets.GameAdapter2;
import app.tips.TipsViewModel;
import app.tips.TipsViewModelFactory;

import d.a.a.a.i_2;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SuperTipsFragment fragment;
    public final Button subscribeButton;
    public final TextView emptyView;
    public final GameAdapter2 adapter;
    public final ProgressBar progressBar;

    public SubscribeClickListener(final SuperTipsFragment fragment,
                                  final Button subscribeButton,
                                  final TextView emptyView,
                                  final GameAdapter2 adapter,
                                  final ProgressBar progressBar) {
        this.fragment = fragment;
        this.subscribeButton = subscribeButton;
        this.emptyView = emptyView;
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(final View v) {
        if (MainActivity.isPremium) {
            final TipsViewModelFactory factory = new TipsViewModelFactory("super");
            // The provider is scoped to the fragment, so a later call reuses the TipsViewModel
            // created on the first one.
            final TipsViewModel tipsViewModel = new ViewModelProvider(fragment, factory).get(TipsViewModel.class);
            final LiveData allTips = tipsViewModel.getTips();
            if (allTips != null) {
                // It is observed with the view lifecycle owner, so LiveData stops delivering to
                // SuperTipsObserver once the fragment's view is destroyed.
                allTips.observe(fragment.getViewLifecycleOwner(), new SuperTipsObserver(emptyView, fragment, adapter, progressBar));
            }
            // Hiding the button stops further clicks from adding more observers.
            subscribeButton.setVisibility(View.GONE);
        } else {
            // This uses the same three subscription ids and query as
            // LaunchSubscriptionClickListener, and the button stays visible on this path.
            final List skuList = java.util.Arrays.asList(new String[]{"one_week_subscription", "one_month_1500_subscription",
                    "three_months_3000_subscription"});
            final ArrayList skus = new ArrayList<>(skuList);
            final i_2 params = new i_2();
            params.a = "subs";
            params.b = skus;
            MainActivity.billingClient.b(params, new SkuDetailsResponseHandler(fragment));
        }
    }

}
