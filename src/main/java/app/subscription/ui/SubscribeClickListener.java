package app.subscription.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import c.p.a0;
import c.p.b0;
import c.p.x;
import c.p.z;

import com.norvalin.hypertipsbetting.MainActivity;

import app.bets.GameAdapter2;
import app.tips.TipsViewModel;
import app.tips.TipsViewModelFactory;

import d.a.a.a.i_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the subscribe button. Premium users get the super tips list observed in place. Everyone
 * else starts a subscription product query.
 */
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
            final b0 store = fragment.j();
            final String canonicalName = TipsViewModel.class.getCanonicalName();
            // The store key is built from the canonical name. That name is null for local and
            // anonymous classes, so they are refused before any lookup.
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // view model lookup under the default key, created and stored when missing
            final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            x viewModel = store.a.get(key);
            // An existing TipsViewModel under the key is reused as is. Only a missing or
            // mismatched entry makes the factory create one.
            if (TipsViewModel.class.isInstance(viewModel)) {
                if ((Object) factory instanceof a0) {
                    final a0 requeryFactory = (a0) (Object) factory;
                }
            } else {
                viewModel = (Object) factory instanceof z
                        ? ((z) (Object) factory).b(key, TipsViewModel.class)
                        : factory.a(TipsViewModel.class);
                // If put replaced an entry, that previous model gets a() called before it is
                // dropped.
                final x previous = store.a.put(key, viewModel);
                if (previous != null) {
                    previous.a();
                }
            }
            final TipsViewModel tipsViewModeL = (TipsViewModel) viewModel;
            final LiveData allTips = tipsViewModeL.allTips;
            // If allTips is null nothing is observed, yet the button is still hidden.
            if (allTips != null) {
                allTips.observe(fragment, new SuperTipsObserver(emptyView, fragment, adapter, progressBar));
            }
            subscribeButton.setVisibility(View.GONE);
        } else {
            // These are the same three product ids as in LaunchSubscriptionClickListener; keep
            // both lists in step.
            final List skuList = g.f.b_2.a(new String[]{"one_week_subscription", "one_month_1500_subscription",
                    "three_months_3000_subscription"});
            final ArrayList skus = new ArrayList<>(skuList);
            final i_2 params = new i_2();
            params.a = "subs";
            params.b = skus;
            // The result arrives later, in SkuDetailsResponseHandler.
            MainActivity.billingClient.b(params, new SkuDetailsResponseHandler(fragment));
        }
    }

}
