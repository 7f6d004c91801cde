/*
 * Premium tips screen. onCreateView only inflates, and onViewCreated does the wiring. Premium
 * users get a TipsViewModel built with "super" and observed by SuperTipsObserver, and the
 * subscribe button is hidden. Other users see a subscribe button whose SubscribeClickListener
 * receives the same views and adapter, so it can fill the list later. MainActivity.isPremium is
 * read at this call to choose both that branch and whether a banner ad is shown.
 */
package app.subscription.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bets.GameAdapter2
import app.tips.TipsViewModel
import app.tips.TipsViewModelFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.norvalin.hypertipsbetting.BuildConfig
import com.norvalin.hypertipsbetting.MainActivity
import com.norvalin.hypertipsbetting.R

class SuperTipsFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated relies on that call having run first.
     */
    private lateinit var root : View

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        root = inflater.inflate(R.layout.fragment_super_tips, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // root is the same view returned from onCreateView, so passing it instead of view changes
        // nothing.
        super.onViewCreated(root, savedInstanceState)
        val progressBar = root.findViewById<ProgressBar>(R.id.progress)
        val emptyView = root.findViewById<TextView>(R.id.empty_list)
        val subscribeButton = root.findViewById<Button>(R.id.subscribe_premium)
        val recyclerView = root.findViewById<RecyclerView>(R.id.games_recycler)

        // Attached before the branch so the list exists whether tips come from the observer or
        // after a subscription click.
        val adapter = GameAdapter2(activity as Context);
        recyclerView.adapter = adapter
        if (MainActivity.isPremium) {
            val factory = TipsViewModelFactory("super")
            // tips may be null. In that case no observer is registered and the spinner stays
            // visible. The view is the lifecycle owner, so updates stop once it is destroyed.
            ViewModelProvider(this, factory)[TipsViewModel::class.java].tips?.observe( viewLifecycleOwner, SuperTipsObserver(emptyView, this, adapter, progressBar))
            subscribeButton.visibility = View.GONE
        } else { // there I put a subscription form
            // Hides the empty message so that users who are not premium see only the button, not a
            // "no tips" text.
            emptyView.visibility = View.GONE
            subscribeButton.visibility = View.VISIBLE
            subscribeButton.text = getString(R.string.load_premium_tips)
            subscribeButton.setOnClickListener(
                SubscribeClickListener(this,
                    subscribeButton,
                    emptyView,
                    adapter,
                    progressBar)
            )
            // Nothing is loading on this path, so the spinner is hidden at once.
            progressBar.visibility = View.GONE
        }

        val adContainer = root.findViewById<LinearLayout>(R.id.banner_container)
        // Premium users get no banner; the container stays empty.
        if (!MainActivity.isPremium) {
            val context = requireContext()
            val adView = AdView(context)
            adView.setAdSize(AdSize.BANNER)
            // Debug builds request the test ad unit; others use the live one.
            val adUnitId = if (BuildConfig.BUILD_TYPE == "debug") {
                context.getString(R.string.admob_banner_test)
            } else {
                context.getString(R.string.admob_banner)
            }
            adView.setAdUnitId(adUnitId)
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            adContainer.addView(adView)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
