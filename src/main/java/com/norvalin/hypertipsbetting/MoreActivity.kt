/*
 * Shows the detail screen for one Game received under the "game" extra, bound into the layout
 * through data binding, with a toolbar whose navigation click goes to BackClickListener. For users
 * who are not premium it requests a native ad and loads an interstitial. A loaded interstitial is
 * stored in the shared MainActivity.ad, and the back button shows whatever ad that field holds.
 */
package com.norvalin.hypertipsbetting

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.bets.BackClickListener
import app.bets.Game
import app.ads.DialogStyleHolder
import app.ads.InterstitialContentCallback
import app.shop.binding.TipItemBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class MoreActivity : AppCompatActivity() {

    /**
     * super runs first, so the activity is already finishing when the interstitial is shown;
     * without a stored ad only a log line is written.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MainActivity.ad?.apply {
            fullScreenContentCallback = InterstitialContentCallback(this@MoreActivity)
            show(this@MoreActivity)
        } ?: run {
            Log.d("MainActivity", "Ad wasn't loaded.")
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more)

        val binding: TipItemBinding = DataBindingUtil.setContentView(this, R.layout.activity_more)

        // Find the toolbar view inside the activity layout
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = getString(R.string.tip)

        }

        toolbar.setNavigationOnClickListener(
            BackClickListener(this))

        // The cast throws if the extra is absent or is not a Game.
        binding.setItem(intent.getSerializableExtra("game") as Game)


        // Premium users skip both the native and the interstitial requests.
        if(!MainActivity.isPremium)
        {

            // Debug builds request the test unit id, any other build type the real one.
            val adUnitId =     if (BuildConfig.BUILD_TYPE == "debug") getString(R.string.admob_native_test)else {getString(R.string.admob_native)}


        val errorImage: ColorDrawable = ColorDrawable(ContextCompat.getColor(this,R.color.white))
        val builder = AdLoader.Builder(this, adUnitId)
        // The native ad is handled by DialogStyleHolder, which receives a white drawable and this
        // activity.
        builder.forNativeAd(DialogStyleHolder(errorImage, this))

        val adLoader = builder.build()

        adLoader.loadAd(AdRequest.Builder().build())

        // The load callback publishes the interstitial to MainActivity.ad for onBackPressed
        val full_adUnitId = if (BuildConfig.BUILD_TYPE == "debug"){getString(R.string.admob_interstitial_test)} else {getString(R.string.admob_interstitial)}

        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            this,
            full_adUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // Only success is handled; after a failed load MainActivity.ad keeps its previous
                // value, which may be null.
                override fun onAdLoaded(result: InterstitialAd) {

                    MainActivity.ad = result

                }
            })
    }
    }
}
