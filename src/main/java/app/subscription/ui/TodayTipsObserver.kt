/*
 * Updates today's tips list for NormalTipsFragment. It sets the empty message from the list's size
 * and hides the spinner. It passes the list to GameAdapter only while a network is connected, and
 * otherwise shows the empty message over the rows already there.
 */
package app.subscription.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.bets.Game
import app.bets.GameAdapter

class TodayTipsObserver(
    private val emptyView: TextView,
    private val progressBar: ProgressBar,
    private val fragment: NormalTipsFragment,
    private val adapter: GameAdapter
) : Observer<List<Game>> {
    override fun onChanged(tips: List<Game>) {
        // update the UI
        if (tips.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }

        // Hidden before the network check, so the spinner goes away even when the update is
        // dropped offline.
        progressBar.visibility = View.GONE
        val connectivityManager =
            fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
            adapter.games = tips
            adapter.notifyDataSetChanged()
        } else {
            // Overrides the visibility set above: with no connection the message shows even if
            // tips arrived.
            emptyView.visibility = View.VISIBLE
        }
    }
}
