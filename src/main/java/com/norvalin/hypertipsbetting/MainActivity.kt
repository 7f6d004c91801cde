/*
 * Hosts the main screen, which has a two-tab pager of tip fragments, an options menu and the setup
 * done in onCreate. onCreate starts messaging, the preferences, the rating prompt, the ad SDKs and
 * a billing client. The client and the premium flag live in the companion object so other classes
 * can reach them statically. Purchase results arrive through the override e, which acknowledges
 * new purchases through that same client and then dismisses the loading dialog. For that reason,
 * setDialog must be called before any purchase flow returns. The premium menu item queries
 * subscription details through the stored client.
 */
package com.norvalin.hypertipsbetting

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.Purchase
import com.facebook.ads.AudienceNetworkAds
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import d.a.a.a.d_2
import d.a.a.a.e0
import d.a.a.a.f0
import d.a.a.a.g_2
import d.a.a.a.h_2
import d.a.a.a.r
import d.a.a.a.t
import d.a.a.a.w
import d.a.a.a.x

import app.rating.NeverShowAgainListener
import app.rating.RateNowClickListener
import app.rating.RatePrefs
import app.rating.RatingCancelListener
import app.rating.RatingDismissListener
import app.rating.RemindLaterClickListener

import app.ads.SharedPrefsHolder

import app.bets.ActivityClickListener
import app.bets.ActivityHolder
import app.bets.BillingListener
import app.bets.PurchaseListener
import app.bets.SkuDetailsListener
import app.subscription.ui.NormalTipsFragment
import app.subscription.ui.SuperTipsFragment

import me.leolin.shortcutbadger.ShortcutBadger

import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Implements h_2, and this activity is passed twice to the billing client constructor in onCreate.
 */
class MainActivity : AppCompatActivity(), h_2 {

    // tab layout
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout

    // Tabs titles
    val tabTitles = arrayOf("Today Tips", "Pro Tips")

    companion object{
        // billing client
        @JvmField
        var billingClient: d.a.a.a.c_2? = null

        // ad
        var ad: InterstitialAd? = null

        // user premium status
        @JvmField
        var isPremium = false

        // loading dialog
        private lateinit var dialog: Dialog

        // Must run before e is called, because every branch of e dismisses this lateinit dialog
        // and would throw if it were never set.
        @JvmStatic
        fun setDialog(input: Dialog){
            dialog = input
        }
    }

    /**
     * Handles a purchase update. Result code 0 with a non-null list acknowledges each purchased,
     * unacknowledged entry and then starts MainActivity again. Code 1 shows a cancellation toast.
     * Any other code shows a generic error.
     */
    override fun e(
        billingResult: g_2,
        purchases: MutableList<Purchase>?
    ) {
        println("onPurchasesUpdated: ${billingResult.a}")

        val purchaseListener = PurchaseListener.instance

        // Check if the purchase is successful and purchases are not null
        if (billingResult.a == 0 && purchases != null) {

            // Iterate over the purchases list
            for (purchase in purchases) {

                // Check if the purchase state is PURCHASED and the purchase is not acknowledged

                // 1 = purchased, 2 = pending
                val purchaseState =
                    if (purchase.c.optInt("purchaseState", 1) != 4) {
                        1
                    } else {
                        2
                    }

                // A stored purchaseState of 4 maps to 2 and is skipped; any other value, or a
                // missing one, maps to 1. A missing acknowledged field defaults to true, so that
                // entry is skipped just like one already acknowledged.
                if (purchaseState == 1 && !purchase.c.optBoolean("acknowledged", true)) {

                    val purchaseJson: JSONObject = purchase.c
                    // Uses "token" when present and otherwise falls back to "purchaseToken".
                    val purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val params = d.a.a.a.a()
                    params.a = purchaseToken

                    // Acknowledge the purchase through the BillingClient instance
                    val client = billingClient
                    // With no client set, the purchase stays unacknowledged and purchaseListener
                    // is not called for it.
                    if (client != null) {
                        val clientImpl = client as d_2
                        // These checks run in order, and the first one that fails reports its t
                        // value to purchaseListener. The request is submitted through e only when
                        // a() is true, the token is non-empty and l is set. If e returns null, the
                        // listener receives c() instead.
                        if (!clientImpl.a()) {
                            purchaseListener.a(t.m)
                        } else if (TextUtils.isEmpty(params.a)) {
                            d.b.b.c.i.h.a.b("BillingClient", "Please provide a valid purchase token.")
                            purchaseListener.a(t.j)
                        } else if (!clientImpl.l) {
                            purchaseListener.a(t.b)
                        } else if (clientImpl.e(e0(clientImpl, params, purchaseListener), 30000L, f0(purchaseListener)) == null) {
                            purchaseListener.a(clientImpl.c())
                        }
                    }
                }
            }

            // hide loading dialog
            dialog.dismiss()

            // restart activity
            startActivity(Intent(this, MainActivity::class.java))


        } else if (billingResult.a == 1) { // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(this, "you cancelled the order", Toast.LENGTH_LONG).show()
            Log.d("fromp", "from main")
            dialog.dismiss()
        } else {    // Handle any other error codes.
            // Also reached when the code is 0 but the purchase list is null.
            Toast.makeText(this, "An error occurred", Toast.LENGTH_LONG).show()
            Log.d("fromp", "from main")
            dialog.dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        FirebaseApp.initializeApp(this)

        // subscribe to the hypertips topic
        FirebaseMessaging.getInstance().subscribeToTopic("hypertips")

        // init preferences
        if (SharedPrefsHolder.preferences == null) {
            // Assigned only when still null, so later onCreate calls keep the first instance. The
            // IS_PREMIUM write at the end of onCreate depends on this.
            SharedPrefsHolder.preferences = this.getSharedPreferences(
                packageName, Context.MODE_PRIVATE
            )
        }


        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = getString(R.string.app_name)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(ActivityClickListener(this))

        viewPager = findViewById(R.id.view_pager)
        tabLayout = findViewById(R.id.tab_layout)

        // rate dialog criteria: 2 days after install, 4 launches
        RatePrefs.options = RatePrefs.Criteria(2, 4)

        // get shared preferences
        val prefs = getSharedPreferences("RateThisApp", MODE_PRIVATE)
        // One editor holds both the install date and the launch count, and apply commits them
        // together.
        val editor = prefs.edit()

        // new install
        if (prefs.getLong("rta_install_date", 0) == 0L) {
            // Used as the install date when the package lookup below throws.
            var installDate = Date()

            val packageManager: PackageManager = this.packageManager

            try {

                val packageInfo =
                    packageManager.getPackageInfo(packageName, 0)

                val installTimestamp = packageInfo.firstInstallTime

                installDate = Date(installTimestamp)

            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            // Written only when the stored value is still 0, which is the first run, so later
            // launches keep the original date.
            editor.putLong("rta_install_date", installDate.time)
        }

        // Incremented on every onCreate, including each time the activity is recreated.
        editor.putInt("rta_launch_times", prefs.getInt("rta_launch_times", 0) + 1)

        editor.apply()

        // apply updates the in-memory preferences at once, so these reads already see the values
        // written above, even though the disk write happens later.
        val installDate: Long = prefs.getLong("rta_install_date", 0)

        RatePrefs.installDate = Date(installDate)

        RatePrefs.launchTimes = prefs.getInt("rta_launch_times", 0)

        RatePrefs.optOut = prefs.getBoolean("rta_opt_out", false)

        val askLaterDateMillis: Long = prefs.getLong("rta_ask_later_date", 0)

        // If no ask-later date is stored, 0 becomes the epoch, so the ask-later check always
        // passes and only the install age counts.
        RatePrefs.askLaterDate = Date(askLaterDateMillis)

        var shouldShowRateDialog = false

        // options.days is the day count and options.launches the launch threshold. With 2 and 4, the dialog
        // shows on the 4th launch regardless of age. Before that it needs both install and
        // ask-later dates at least 2 days old. Opt-out suppresses it entirely.
        if (!RatePrefs.optOut) {

            if (RatePrefs.launchTimes < RatePrefs.options.launches) {

                // Example: on launch 2, with install 3 days ago and no ask-later date, both gaps
                // reach 2 days and the dialog shows. With install 1 day ago, it waits until launch
                // 4. From launch 4 on, it shows on every launch unless optOut is set.
                if ((Date().time - RatePrefs.installDate.time >= TimeUnit.DAYS.toMillis(RatePrefs.options.days.toLong())) &&
                    (Date().time - RatePrefs.askLaterDate.time >= TimeUnit.DAYS.toMillis(RatePrefs.options.days.toLong()))
                ) {
                    shouldShowRateDialog = true

                }
            } else {
                shouldShowRateDialog = true
            }
        }

        if (shouldShowRateDialog) {

            val builder = AlertDialog.Builder(this)

            // Builds a new dialog only if none was recorded or the recorded one was collected. The
            // weak reference means this static field does not keep the dialog alive.
            if (RatePrefs.shownDialog == null || RatePrefs.shownDialog!!.get() == null) {
                builder.setTitle(R.string.rta_dialog_title)
                builder.setMessage(R.string.rta_dialog_message)
                builder.setCancelable(true)
                builder.setPositiveButton(R.string.rta_dialog_ok, RateNowClickListener(this))
                builder.setNeutralButton(R.string.rta_dialog_cancel, NeverShowAgainListener(this))
                builder.setNegativeButton(R.string.rta_dialog_no, RemindLaterClickListener(this))
                builder.setOnCancelListener(RatingCancelListener(this))
                builder.setOnDismissListener(RatingDismissListener())

                val dialog = builder.create()
                dialog.show()

                RatePrefs.shownDialog = WeakReference(dialog)
            }

        }

        // initialize ad networks
        MobileAds.initialize(this)
        AudienceNetworkAds.buildInitSettings(this).initialize()

        // Clears the badge that FirebaseService sets to 1 for each message.
        ShortcutBadger.applyCount(this, 0)

        // initialize billing
        val client = d_2(null, this, this)
        // Replaces the companion reference every time onCreate runs, so e and the menu always use
        // the latest client.
        billingClient = client

        // connect to the billing service
        val billingListener = BillingListener()
        // Each path below that does not bind reports a t value to billingListener right away. A
        // successful bind only logs here.
        if (client.a()) {
            d.b.b.c.i.h.a.a("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingListener.a(t.l)
        } else {
            val connectionState = client.a_4
            // State 1 takes the branch logged as already connecting and state 3 the branch logged
            // as closed. Any other value starts a new connection.
            if (connectionState == 1) {
                d.b.b.c.i.h.a.b("BillingClient",
                    "Client is already in the process of connecting to billing service.")
                billingListener.a(t.d)
            } else if (connectionState == 3) {
                d.b.b.c.i.h.a.b("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.")
                billingListener.a(t.m)
            } else {
                // Set to 1 before binding, so a repeated call takes the connecting branch. Every
                // failure path below sets it back to 0.
                client.a_4 = 1
                val broadcastManager: x = client.d_4
                val purchasesReceiver: w = broadcastManager.b
                val receiverContext: Context = broadcastManager.a
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                // The b flag makes sure the receiver is registered only once for this client, even
                // if setup runs again.
                if (!purchasesReceiver.b) {
                    receiverContext.registerReceiver(purchasesReceiver.c.b, filter)
                    purchasesReceiver.b = true
                }
                d.b.b.c.i.h.a.a("BillingClient", "Starting in-app billing setup.")
                client.g = r(client, billingListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first resolved service is considered. It must belong to
                // com.android.vending and have a non-null class name.
                val services: List<ResolveInfo>? = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val servicePackage = serviceInfo.packageName
                        val serviceName = serviceInfo.name
                        if ("com.android.vending" == servicePackage && serviceName != null) {
                            val component = ComponentName(servicePackage, serviceName)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            // Sends the client's b value with the bind request as the extra
                            // "playBillingLibraryVersion".
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                d.b.b.c.i.h.a.a("BillingClient", "Service was bonded successfully.")
                            } else {
                                d.b.b.c.i.h.a.b("BillingClient", "Connection to Billing service is blocked.")
                                client.a_4 = 0
                                d.b.b.c.i.h.a.a("BillingClient", "Billing service unavailable on device.")
                                billingListener.a(t.c)
                            }
                        } else {
                            d.b.b.c.i.h.a.b("BillingClient", "The device doesn't have valid Play Store.")
                            client.a_4 = 0
                            d.b.b.c.i.h.a.a("BillingClient", "Billing service unavailable on device.")
                            billingListener.a(t.c)
                        }
                    } else {
                        client.a_4 = 0
                        d.b.b.c.i.h.a.a("BillingClient", "Billing service unavailable on device.")
                        billingListener.a(t.c)
                    }
                } else {
                    // Reached when no service answers the bind intent.
                    client.a_4 = 0
                    d.b.b.c.i.h.a.a("BillingClient", "Billing service unavailable on device.")
                    billingListener.a(t.c)
                }
            }
        }

        // update premium user status
        val prefs3 = SharedPrefsHolder.preferences
        // Writes whatever the flag holds right now, which is false in a fresh process unless
        // something has already set it. Nothing is written if the preferences are null.
        val editor2 = prefs3?.edit()
        editor2?.putBoolean("IS_PREMIUM", isPremium)
        editor2?.apply()

        //set the viewpager.adapter with created TabPagerAdapter
        viewPager.adapter = TabPagerAdapter(this)

        // initializes tabLayout with viewPager
        TabLayoutMediator(tabLayout, viewPager, ActivityHolder(this)).attach()

        // select current tab
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true, true)

    }

    /**
     * Two fixed pages, the same count as tabTitles. Position 0 gives NormalTipsFragment, and any
     * other position gives SuperTipsFragment.
     */
    class TabPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) NormalTipsFragment() else SuperTipsFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu, menu)
        // Returning true makes the inflated menu appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Each handled item returns true to mark the event as consumed, and unknown ids go to the
        // superclass.
        return when (item.itemId) {

            R.id.action_rateus -> {

                try {

                    // The market: scheme needs a store app to handle it. If none exists,
                    // ActivityNotFoundException sends the user to the web store page instead.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${packageName}")
                        )
                    )

                } catch (urlNotFoundException: ActivityNotFoundException) {

                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
                true
            }

            R.id.action_privacy -> {
                // The address comes from the privacy_policy_url string resource.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.privacy_policy_url))
                    )
                )
                true
            }

            R.id.action_contact_us -> {

                // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject
                // and body start empty.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null))
                intent.putExtra(Intent.EXTRA_SUBJECT, "")
                intent.putExtra(Intent.EXTRA_TEXT, "")
                startActivity(Intent.createChooser(intent, "Send email..."))

                true
            }

            R.id.action_premium -> {

                Log.d("issss", isPremium.toString())

                // Checks only the in-memory flag, not the stored IS_PREMIUM value.
                if (isPremium) {

                    Toast.makeText(
                        this,
                        "You have an active subscription",
                        Toast.LENGTH_LONG
                    ).show()

                } else {

                    // All three subscription product ids are queried in one request.
                    val skuList: List<String> = listOf(
                        "one_week_subscription",
                        "one_month_1500_subscription",
                        "three_months_3000_subscription"
                    )

                    if (billingClient?.a()!!) {

                        val params = d.a.a.a.i_2()
                        // The query carries the type string "subs", and the results go to
                        // SkuDetailsListener for this activity.
                        params.a = "subs"
                        params.b = ArrayList(skuList)

                        billingClient!!.b(
                            params,
                            SkuDetailsListener(this)
                        )

                    } else{
                        println("Billing Client not ready")
                        Log.d("billing_", "Billing Client not ready")
                    }
                }

                true
            }

            R.id.action_share -> {

                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    ("Hey check out our app at: https://play.google.com/store/apps/details?id=${packageName}")
                )
                // No chooser is wrapped around this intent, so it goes straight to the system's
                // handler resolution.
                intent.type = "text/plain"
                startActivity(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
