/*
 * Checks how the tips screens render the collections read from JSON files: the today list, the
 * details screen, the pro tab before and after premium, offline updates and failed loads. The
 * tall-screen qualifier lets the recycler lay out every row, because a RecyclerView creates views
 * only for the rows that fit. The pro-tab tests select the second tab and idle before they read
 * the fragment.
 */
package com.norvalin.hypertipsbetting

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.bets.Game
import app.bets.GameAdapter
import app.subscription.ui.NormalTipsFragment
import app.subscription.ui.SuperTipsFragment
import app.subscription.ui.TodayTipsObserver
import app.tips.TipsLoadListener
import app.tips.TipsViewModel
import app.tips.TipsViewModelFactory
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class TipsTest {
    /**
     * A lost settled game, a won settled game and an open game, each with a different start date.
     */
    private val today = games(
        game("Lazio", "2026-12-10", settled = true, won = false),
        game("Roma", "2026-12-12", settled = true, won = true),
        game("Inter", "2026-12-14", odds = "1.85"))

    /**
     * Resolves a colour resource to the int that a TextView reports, so colours can be compared
     * directly.
     */
    private fun colour(res: Int) = ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), res)


    /**
     * Opens the details screen for a given game directly, as the show-tip click would, passing the
     * game as the "game" extra.
     */
    private fun more(game: Game) = Robolectric.buildActivity(MoreActivity::class.java,
        android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MoreActivity::class.java).putExtra("game", game))
        .setup().get()

    @Test
    fun todayListsGamesNewestFirstWithTheirResults() {
        val activity = launch("today" to today)
        val root = activity.supportFragmentManager.fragments.single().requireView()
        val rows = root.findViewById<RecyclerView>(R.id.games_recycler)
        // Rows are ordered by start date, latest first: the open game, then the won one, then the
        // lost one. The open row shows its date, its country and a show-tip button.
        assertEquals(listOf("Inter vs Inter B", "14/12/2026", "Italy"), texts(rows.getChildAt(0)).take(3))
        assertTrue(texts(rows.getChildAt(0)).contains("Show tip"))
        val won = rows.getChildAt(1)
        assertEquals("Roma vs Roma B", texts(won)[0])
        // A won game shows green with the correct icon, and a lost one shows deep orange with the
        // wrong icon; createdFromResId tells which drawable was set.
        assertEquals(colour(R.color.green), won.findViewById<TextView>(R.id.result).currentTextColor)
        assertEquals(R.drawable.correct, shadowOf(won.findViewById<ImageView>(R.id.result_image).drawable).createdFromResId)
        val lost = rows.getChildAt(2)
        assertEquals(colour(R.color.deepOrange), lost.findViewById<TextView>(R.id.result).currentTextColor)
        assertEquals(R.drawable.wrong, shadowOf(lost.findViewById<ImageView>(R.id.result_image).drawable).createdFromResId)
        assertEquals(View.GONE, root.findViewById<View>(R.id.progress).visibility)
        // Without premium, a banner ad view is added to the container.
        assertTrue(root.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)

        root.findViewById<View>(R.id.text_promo).performClick()
        // The promo asks for SKU details, which fails while the billing client is not ready.
        assertTrue(logged("billing_", "Can't querySkuDetailsAsync"))
        assertObserversEndWithTheView(activity.supportFragmentManager.fragments.single())

        // A launch with no collections must show the empty view and hide the progress bar.
        val empty = launch().supportFragmentManager.fragments.single().requireView()
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_list).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.progress).visibility)
    }

    @Test
    fun showTipOpensTheDetailsWithTheChanceColour() {
        val activity = launch("today" to today)
        val rows = activity.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.games_recycler)
        rows.getChildAt(0).findViewById<View>(R.id.show_tip).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val details = Robolectric.buildActivity(MoreActivity::class.java, intent).setup().get()
        val screen = details.window.decorView
        assertTrue(texts(screen).containsAll(listOf("Inter", "Inter B", "Odds: 1.85", "Home win")))
        // Odds of 1.85 give 1 / 1.85 ≈ 0.5405, shown as 54.1% in green. Odds of 2.5 give 40% and
        // odds of 2 give 50%, both in the primary dark colour, so 50% is not yet green.
        assertEquals(colour(R.color.green), screen.textView("54.1%").currentTextColor)
        assertEquals("Tip", details.findViewById<Toolbar>(R.id.toolbar).title)

        // The extra is the Game itself, so changing its odds and opening a new details screen
        // shows the recomputed chance.
        val game = intent.getSerializableExtra("game") as Game
        game.odds = "2.5"
        assertEquals(colour(R.color.colorPrimaryDark), more(game).window.decorView.textView("40%").currentTextColor)
        game.odds = "2"
        assertEquals(colour(R.color.colorPrimaryDark), more(game).window.decorView.textView("50%").currentTextColor)

        // The navigation button is the toolbar's only ImageButton; clicking it with no
        // interstitial loaded must log that fact and finish the screen.
        val toolbar = details.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is android.widget.ImageButton }.performClick()
        assertTrue(logged("MainActivity", "Ad wasn't loaded."))
        assertTrue(details.isFinishing)
    }

    private fun proTab(activity: MainActivity): View {
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<SuperTipsFragment>().single().requireView()
    }

    @Test
    fun proTabOffersSubscriptionThenListsSuperTips() {
        val superTips = "super" to games(game("Milan", "2026-12-14", odds = "3.40"))
        // Without premium, the subscribe button and a banner show, and a click only tries to query
        // SKUs.
        val free = proTab(launch(superTips))
        val subscribe = free.findViewById<Button>(R.id.subscribe_premium)
        assertEquals("Load premium tips", subscribe.text.toString())
        assertTrue(free.findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
        subscribe.performClick()
        assertTrue(logged("billing_", "Can't querySkuDetailsAsync"))
        // With premium set, the same button must hide itself and load the super tips into the
        // list.
        MainActivity.isPremium = true
        subscribe.performClick()
        idle()
        assertEquals(View.GONE, subscribe.visibility)
        assertTrue(texts(free.findViewById(R.id.games_recycler)).containsAll(listOf("Milan vs Milan B", "Odds: 3.40")))

        // Starting with premium gives no button and no banner, and the tip text itself is listed.
        val paidActivity = launch(superTips, premium = true)
        val paid = proTab(paidActivity)
        assertEquals(View.GONE, paid.findViewById<View>(R.id.subscribe_premium).visibility)
        assertEquals(0, paid.findViewById<LinearLayout>(R.id.banner_container).childCount)
        assertTrue(texts(paid.findViewById(R.id.games_recycler)).containsAll(listOf("Milan vs Milan B", "Odds: 3.40", "Home win")))
        assertObserversEndWithTheView(paidActivity.supportFragmentManager.fragments.filterIsInstance<SuperTipsFragment>().single())
    }

    /** A fragment whose view is destroyed while it lives on no longer observes its tips. */
    private fun assertObserversEndWithTheView(fragment: Fragment) {
        // ViewModelProvider on the fragment returns the fragment's existing model, so these are
        // the tips its observers watch.
        val tips = ViewModelProvider(fragment)[TipsViewModel::class.java].tips!!
        // Detaching destroys the view but keeps the fragment, so observers bound to the view's
        // lifecycle must be gone, while observers bound to the fragment would remain.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        assertFalse(tips.hasObservers())
    }

    @Test
    fun offlineShowsTheEmptyViewAndKeepsTheRows() {
        val activity = launch("today" to today)
        val fragment = activity.supportFragmentManager.fragments.single() as NormalTipsFragment
        val root = fragment.requireView()
        val adapter = root.findViewById<RecyclerView>(R.id.games_recycler).adapter as GameAdapter
        val rows = adapter.games
        // With no active network, the observer must treat the update as offline.
        shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        TodayTipsObserver(root.findViewById(R.id.empty_list), root.findViewById<ProgressBar>(R.id.progress), fragment, adapter)
            .onChanged(listOf(rows[0]))
        // The adapter must keep the very same list object instead of taking the one-row update,
        // and the empty view must show.
        assertSame(rows, adapter.games)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.empty_list).visibility)
    }

    @Test
    fun tipsLoadFailureKeepsTheListAndFactoryRefusesOtherModels() {
        val model = TipsViewModelFactory("today").create(TipsViewModel::class.java)
        // The model already holds a list when the load fails, and that list must stay as it was.
        val kept = listOf(Game("A", "B", "Italy", "", Date(), "Tip", "2", false, false, Date()))
        model.tips!!.value = kept
        TipsLoadListener(model).onComplete(Tasks.forException(IllegalStateException("offline")))
        assertSame(kept, model.tips!!.value)
        // A game missing most fields is skipped, leaving only the valid game in the list.
        val broken = """{"home":"Broken","startDate":{"timestampValue":"2026-12-15T12:00:00Z"}}"""
        val rows = launch("today" to games(broken, game("Inter", "2026-12-14"))).supportFragmentManager.fragments.single()
            .requireView().findViewById<RecyclerView>(R.id.games_recycler)
        assertEquals(listOf("Inter vs Inter B"), (0 until rows.childCount).map { texts(rows.getChildAt(it))[0] })
        // The factory builds only TipsViewModel and refuses any other class.
        assertThrows(IllegalArgumentException::class.java) {
            TipsViewModelFactory("today").create(object : ViewModel() {}.javaClass)
        }
    }
}
