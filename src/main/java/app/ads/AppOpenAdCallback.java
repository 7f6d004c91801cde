package app.ads;

import com.norvalin.hypertipsbetting.utilities.AppOpenManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(final AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Drops the current ad, clears the showing flag and fetches a new one.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad and the flag are cleared before fetchAd, so no stale ad remains while a new one
        // loads.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    /**
     * Errors are ignored and the showing flag is left unchanged.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
    }

    /**
     * Marks an ad as showing.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }
}
