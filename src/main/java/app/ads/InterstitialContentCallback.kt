/*
 * Handles a shown interstitial's full-screen events. Dismissal and failure to show both clear the
 * shared MainActivity.ad slot. Dismissal also starts a new load, and InterstitialLoadCallback
 * refills that slot when the load succeeds.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.norvalin.hypertipsbetting.BuildConfig
import com.norvalin.hypertipsbetting.MainActivity
import com.norvalin.hypertipsbetting.R
import kotlin.jvm.internal.Ref

class InterstitialContentCallback(private val context: Context): FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        Log.d("TAG", "Ad was dismissed.")
        // Cleared so the dismissed ad cannot be shown again while its replacement loads.
        MainActivity.ad = null
        // Load the next interstitial so it is ready for the following show
        val interstitialAdRef = Ref.ObjectRef<InterstitialAd?>()
        val adRequest = AdRequest.Builder()
            .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .build()
        // Debug builds use the test ad unit string resource; every other build type uses the
        // production one.
        val interstitialKey = if(BuildConfig.BUILD_TYPE == "debug") context.getString(R.string.admob_interstitial_test) else context.getString(
            R.string.admob_interstitial)

        InterstitialAd.load(context, interstitialKey, adRequest, InterstitialLoadCallback(interstitialAdRef))
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Log.d("MainActivity", "Ad failed to show.")
        // No reload starts here, so MainActivity.ad stays null until some other load runs.
        MainActivity.ad = null
    }

    override fun onAdShowedFullScreenContent() {
        Log.d("MainActivity", "Ad showed fullscreen content.")
    }
}
