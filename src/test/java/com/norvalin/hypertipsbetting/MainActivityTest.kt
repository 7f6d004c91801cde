/*
 * Drives MainActivity under Robolectric to check its start state, the products dialog that the SKU
 * handlers open, the buy and purchase paths, premium status, menu intents and the rate dialog.
 * Each test begins with launch, which resets the app's statics. The rate tests then relaunch in
 * the same process, so the "RateThisApp" counters carry over from one launch to the next.
 */
package com.norvalin.hypertipsbetting

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.bets.PurchasesResultHandler
import app.bets.SkuDetailsListener
import app.subscription.ui.NormalTipsFragment
import app.subscription.ui.SkuDetailsResponseHandler
import app.subscription.ui.SubscriptionSkuResponseHandler
import app.subscription.ui.SuperTipsFragment
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.google.android.material.tabs.TabLayout
import d.a.a.a.d_2
import d.a.a.a.g_2
import d.a.a.a.h_2
import d.a.a.a.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Wraps a response code in the result object that the handlers and the activity take.
     */
    private fun result(code: Int) = g_2().apply { a = code }

    /**
     * Two subscription SKUs in store JSON; the dialog tests expect their rows in this order, each
     * titled "title - price".
     */
    private fun skus() = listOf(
        SkuDetails("""{"productId":"one_week_subscription","type":"subs","title":"One week","price":"1.99","description":"Pro tips for a week"}"""),
        SkuDetails("""{"productId":"one_month_1500_subscription","type":"subs","title":"One month","price":"5.99","description":"Pro tips for a month"}"""))


    @Test
    fun startShowsTitleTabsAndStoresNotPremium() {
        val activity = launch()
        assertEquals("HyperTips", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("Today Tips", tabs.getTabAt(0)!!.text)
        assertEquals("Pro Tips", tabs.getTabAt(1)!!.text)
        assertTrue(activity.supportFragmentManager.fragments.single() is NormalTipsFragment)
        // Read with a default of true, so a false value proves the start wrote the flag rather
        // than leaving it absent.
        assertEquals(false, activity.getSharedPreferences(activity.packageName, 0).getBoolean("IS_PREMIUM", true))
        // Under Robolectric the billing service cannot be reached, so this log line is expected.
        assertTrue(logged("BillingClient", "Billing service unavailable on device."))
        assertFalse(MainActivity.billingClient!!.a())
        // Clicking this listener, even with a null view, must finish the activity.
        app.bets.ActivityClickListener(activity).onClick(null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachHandlerShowsTheProductsDialogUntilCancel() {
        val activity = launch()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idle()
        val fragments = activity.supportFragmentManager.fragments
        // Every handler, given the same result and SKUs, must open an equal products dialog. Each
        // pass cancels its dialog, so getLatestDialog in the next pass returns the new one.
        val handlers: List<j_2> = listOf(SkuDetailsListener(activity),
            SkuDetailsResponseHandler(fragments.filterIsInstance<SuperTipsFragment>().single()),
            SubscriptionSkuResponseHandler(fragments.filterIsInstance<NormalTipsFragment>().single()))
        for (handler in handlers) {
            handler.a(result(0), skus())
            idle()
            val dialog = ShadowDialog.getLatestDialog()
            val products = dialog.findViewById<RecyclerView>(R.id.products)
            assertEquals(2, products.childCount)
            // Compared in lower case, so the check does not depend on how the row capitalises its
            // texts.
            assertEquals(listOf("One week - 1.99", "Pro tips for a week", "BUY NOW").map { it.lowercase() },
                texts(products.getChildAt(0)).map { it.lowercase() })
            assertEquals("One month - 5.99", texts(products.getChildAt(1))[0])
            dialog.findViewById<android.view.View>(R.id.dialog_cancel).performClick()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun buyOnAClientNotReadyToastsAnErrorAndClosesTheDialog() {
        val activity = launch()
        SkuDetailsListener(activity).a(result(0), skus())
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // The client that launch leaves in place is not ready, so buying must toast the error and
        // close the dialog.
        dialog.findViewById<RecyclerView>(R.id.products).getChildAt(0).findViewById<android.view.View>(R.id.buy_now).performClick()
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun buyChecksReadinessThenSubscriptionsThenAsksTheStore() {
        val activity = launch()
        val codes = mutableListOf<Int>()
        // Replaces the activity's client with one whose listener records each result code in click
        // order.
        val client = d_2(null, activity, h_2 { result, _ -> codes.add(result.a) })
        MainActivity.billingClient = client
        SkuDetailsListener(activity).a(result(0), skus())
        idle()
        val buy = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.products).getChildAt(0)
            .findViewById<android.view.View>(R.id.buy_now)
        buy.performClick()
        // Between clicks the test changes one or two client fields, so each click gets past one
        // more check; the recorded codes must be -1, -2 and 3, in that order.
        client.a_4 = 2
        buy.performClick()
        client.h = true
        client.k = true
        buy.performClick()
        assertEquals(listOf(-1, -2, 3), codes)
        assertTrue(logged("BillingClient", "Current client doesn't support subscriptions."))
        assertTrue(logged("BillingClient", "Unable to buy item, Error response code: 3"))
    }

    @Test
    fun purchaseUpdatesAcknowledgeAndRestartOrToast() {
        val activity = launch()
        // Purchased but not yet acknowledged, the kind of purchase the update path must
        // acknowledge.
        val purchase = Purchase("""{"purchaseState":1,"acknowledged":false,"purchaseToken":"token-1"}""")
        val dialog = Dialog(activity).apply { show() }
        // Registers the dialog with MainActivity, so each update case can be seen to dismiss it.
        MainActivity.setDialog(dialog)
        activity.e(result(0), mutableListOf(purchase))
        assertTrue(logged("purchased", "purchase updated"))
        assertFalse(dialog.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Each case reopens the dialog first, so the assertFalse after it proves that this case
        // closed it.
        dialog.show()
        activity.e(result(1), null)
        assertEquals("you cancelled the order", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        dialog.show()
        // A success code with no purchases counts as an error and must start no activity.
        activity.e(result(0), null)
        assertEquals("An error occurred", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun premiumFollowsOwnedPurchases() {
        val owned = Purchase("""{"purchaseState":1,"acknowledged":true}""")
        // With code 0 and an owned purchase, premium turns on; with no purchases it turns off.
        PurchasesResultHandler(Purchase.a(result(0), listOf(owned))).handleResult(result(0), listOf(owned))
        assertTrue(MainActivity.isPremium)
        PurchasesResultHandler(Purchase.a(result(0), emptyList())).handleResult(result(0), emptyList<Purchase>())
        assertFalse(MainActivity.isPremium)
        // Set first, so the next check proves that a non-zero code clears premium even when a
        // purchase is owned.
        MainActivity.isPremium = true
        PurchasesResultHandler(Purchase.a(result(6), listOf(owned))).handleResult(result(6), listOf(owned))
        assertFalse(MainActivity.isPremium)
    }

    @Test
    fun menuItemsStartTheirIntents() {
        val activity = launch()
        val shadow = shadowOf(activity)
        // Reading nextStartedActivity also takes that intent off the queue, so each later read
        // sees the intent of the next click.
        shadow.clickMenuItem(R.id.action_rateus)
        assertEquals("market://details?id=com.norvalin.hypertipsbetting", shadow.nextStartedActivity.dataString)
        shadow.clickMenuItem(R.id.action_privacy)
        assertEquals(activity.getString(R.string.privacy_policy_url), shadow.nextStartedActivity.dataString)
        shadow.clickMenuItem(R.id.action_contact_us)
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The contact item wraps its mail intent in a chooser, so the recipient is read from the
        // inner intent's data.
        assertEquals("contact@mail.example", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart)
        shadow.clickMenuItem(R.id.action_share)
        val share = shadow.nextStartedActivity
        assertEquals("text/plain", share.type)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=com.norvalin.hypertipsbetting"))
        // Without premium the billing client is not ready, so the click only logs; once isPremium
        // is set, the same click toasts instead.
        shadow.clickMenuItem(R.id.action_premium)
        assertTrue(logged("billing_", "Billing Client not ready"))
        MainActivity.isPremium = true
        shadow.clickMenuItem(R.id.action_premium)
        assertEquals("You have an active subscription", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Only a showing AlertDialog counts, so a dismissed dialog or another kind of dialog reads as
     * null.
     */
    private fun rateDialog() = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * The same preferences file that RatePrefs writes.
     */
    private fun prefs() = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("RateThisApp", 0)

    @Test
    fun rateDialogShowsOnTheFourthLaunchAndItsButtonsAct() {
        // Launches one to three must not show the dialog; the fourth must.
        launch()
        relaunch()
        relaunch()
        assertNull(rateDialog())
        val fourth = relaunch()
        // The positive button opens the store page and opts out, so the launch after it shows
        // nothing.
        rateDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.norvalin.hypertipsbetting", shadowOf(fourth).nextStartedActivity.dataString)
        assertTrue(prefs().getBoolean("rta_opt_out", false))
        relaunch()
        assertNull(rateDialog())

        // Clearing the file and seeding a count of 3 makes the next launch count as the fourth
        // again.
        prefs().edit().clear().putInt("rta_launch_times", 3).commit()
        relaunch()
        // The neutral button must stamp the ask-later date with the current time (within five
        // seconds), drop the install date and the launch count, and leave opt-out unset.
        rateDialog()!!.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(System.currentTimeMillis() - prefs().getLong("rta_ask_later_date", 0) < 5000)
        assertFalse(prefs().contains("rta_install_date") || prefs().contains("rta_launch_times"))
        assertFalse(prefs().contains("rta_opt_out"))

        prefs().edit().putInt("rta_launch_times", 3).commit()
        relaunch()
        rateDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(prefs().getBoolean("rta_opt_out", false))
    }

    /**
     * Only two launches happen here, so when the dialog shows, the three-day-old dates alone must
     * be what triggers it.
     */
    @Test
    fun rateCriteriaNeedBothDatesOldUnlessLaunchedEnoughAndOptOutWins() {
        launch()
        val old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)
        prefs().edit().putLong("rta_install_date", old).putLong("rta_ask_later_date", old).commit()
        relaunch()
        assertTrue(rateDialog() != null)
        rateDialog()!!.dismiss()
        // A fresh ask-later date blocks the dialog even though the install date is still old, so
        // both dates must be old.
        prefs().edit().putLong("rta_ask_later_date", System.currentTimeMillis()).commit()
        relaunch()
        assertNull(rateDialog())
        // Opt-out wins even with ten launches and an old ask-later date.
        prefs().edit().putBoolean("rta_opt_out", true).putInt("rta_launch_times", 10)
            .putLong("rta_ask_later_date", old).commit()
        relaunch()
        assertNull(rateDialog())
    }
}
