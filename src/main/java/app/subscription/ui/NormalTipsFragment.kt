/*
 * Shows today's tips in a list, with a banner ad and, for users who are not premium, a clickable
 * promotion. onCreateView inflates the layout and attaches a GameAdapter to the recycler. It then
 * gets a TipsViewModel built by a factory with "today" and observes its tips with
 * TodayTipsObserver, which switches the empty message and spinner. onViewCreated adds the banner
 * and then decides on the promotion from MainActivity.isPremium.
 */
package app.subscription.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bets.GameAdapter
import app.tips.TipsViewModel
import app.tips.TipsViewModelFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.norvalin.hypertipsbetting.BuildConfig
import com.norvalin.hypertipsbetting.MainActivity
import com.norvalin.hypertipsbetting.R

class NormalTipsFragment : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so the lifecycle order of those two calls is
     * what keeps this lateinit from throwing.
     */
    private lateinit var root : View

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        root = inflater.inflate(R.layout.fragment_normal_tips, container, false)

        // load today's tips into the list
        val progressBar = root.findViewById<ProgressBar>(R.id.progress)
        val emptyView = root.findViewById<TextView>(R.id.empty_list)
        val recyclerView = root.findViewById<RecyclerView>(R.id.games_recycler)
        // The cast needs the fragment to be attached; a null activity makes it throw.
        val adapter = GameAdapter(activity as Context);
        recyclerView.adapter = adapter
        val factory = TipsViewModelFactory("today")
        // The ViewModel is scoped to this fragment and the observer to the view lifecycle, so
        // recreating the view re-subscribes without duplicate observers on the old view.
        ViewModelProvider(this, factory)[TipsViewModel::class.java].tips?.observe( viewLifecycleOwner, TodayTipsObserver(emptyView, progressBar, this, adapter))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        val adContainer = root.findViewById<LinearLayout>(R.id.banner_container)
        val context = requireContext()
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        // Only the "debug" build type uses the test unit; every other build type requests the live
        // unit.
        val adUnitId = if (BuildConfig.BUILD_TYPE == "debug") {
            context.getString(R.string.admob_banner_test)
        } else {
            context.getString(R.string.admob_banner)
        }
        adView.setAdUnitId(adUnitId)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adContainer.addView(adView)
        // The banner above is added for every user; only the promotion depends on premium status.
        if (!MainActivity.isPremium) {
            val promotion = requireView().findViewById<TextView>(R.id.text_promo)
            promotion.visibility = View.VISIBLE
            promotion.setOnClickListener(LaunchSubscriptionClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
