/*
 * Updates a tips list each time the observed data emits. Emptiness of the list first sets the
 * empty message. With a connected network the list replaces the adapter's games; offline, the
 * message is forced visible and the rows already shown stay. The spinner is hidden in every case,
 * and the fragment is used only to get a Context.
 */
package app.subscription.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.bets.Game
import app.bets.GameAdapter2

class PremiumTipsObserver(
    private val emptyView: TextView,
    private val fragment: SuperTipsFragment,
    private val adapter: GameAdapter2,
    private val progressBar: ProgressBar
) : Observer<List<Game>> {
    override fun onChanged(tips: List<Game>) {
        if (tips.isEmpty()) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }

        // requireContext throws if the fragment is no longer attached when an update arrives.
        val connectivityManager = fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo != null
            && activeNetworkInfo.isConnected) {
            adapter.games = tips
            // Redraws every row, since the whole list was swapped.
            adapter.notifyDataSetChanged()
        } else {
            emptyView.visibility = View.VISIBLE
        }
        progressBar.visibility = View.GONE
    }
}
