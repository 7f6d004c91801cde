package app.ads;

import com.norvalin.hypertipsbetting.utilities.AppOpenManager;

import d.b.b.c.a.l;

public class AppOpenAdCallback extends l {
    public final AppOpenManager manager;

    public AppOpenAdCallback(final AppOpenManager manager) {
        this.manager = manager;
    }

    /**
     * Drops the current ad, clears the showing flag and fetches a new one.
     */
    @Override
    public void a() {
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
    public void b(final d.b.b.c.a.a adError) {
    }

    /**
     * Marks an ad as showing.
     */
    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
