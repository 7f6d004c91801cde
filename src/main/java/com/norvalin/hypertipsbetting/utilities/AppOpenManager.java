/*
 * Listens to every activity's lifecycle once the constructor registers it with the application. On
 * each activity start it shows the ad held in appOpenAd, unless none is held or an ad is already
 * on screen; in either of those cases it requests an ad instead. A successful load only stores the
 * ad, so the ad appears on a later start.
 */
package com.norvalin.hypertipsbetting.utilities;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norvalin.hypertipsbetting.R;

/** Shows an app-open ad, once loaded, when an activity starts; otherwise asks for one. */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public AppOpenAd appOpenAd;
    /**
     * Static, so every manager shares it; AppOpenAdCallback sets it while the ad is on screen and
     * clears it on dismissal.
     */
    public static boolean isShowingAd;

    private final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Returns while an ad is held, so a loaded ad is never replaced; the load runs asynchronously
     * and fills appOpenAd only on success.
     */
    public void fetchAd() {
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!isShowingAd && appOpenAd != null) {
            // The callback is set before show so that its dismissal handling applies to this ad.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            appOpenAd.show(activity);
        } else {
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
