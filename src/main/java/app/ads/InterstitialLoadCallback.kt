/*
 * Receives the outcome of an interstitial load. Failure clears the caller's ref. Success stores
 * the ad in both that ref and MainActivity.ad, where it is available to be shown next.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.norvalin.hypertipsbetting.MainActivity
import kotlin.jvm.internal.Ref

class InterstitialLoadCallback(private val adRef: Ref.ObjectRef<InterstitialAd?>): InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("Admob", adError.message)
        // MainActivity.ad is not touched on failure.
        adRef.element = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("Admob", "Ad was loaded.")
        adRef.element = interstitialAd
        MainActivity.ad = interstitialAd
    }
}
