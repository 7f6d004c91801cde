/*
 * Checks the services and callbacks that run outside MainActivity under Robolectric: the push
 * notification, the ad callbacks that clear ad state, the coroutine service loader and the
 * ad-visibility parts. ShownAd and an anonymous AppOpenAd take the place of loaded ads, so that
 * show and the content callbacks can be driven directly.
 */
package com.norvalin.hypertipsbetting

import ads.view.visibility.AdHostView
import ads.view.visibility.Component
import ads.view.visibility.ComponentFactory
import ads.view.visibility.VisibilityListenerView
import ads.view.visibility.VisibilityNotifier
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import app.ads.AppOpenAdCallback
import app.ads.InterstitialContentCallback
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.messaging.RemoteMessage
import com.norvalin.hypertipsbetting.utilities.AppOpenManager
import kotlinx.coroutines.android.HandlerDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.CoroutineServiceLoader

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    @Test
    fun pushMessageBecomesANotificationThatOpensTheApp() {
        val service = Robolectric.setupService(FirebaseService::class.java)
        // A data-only message whose title and message keys must become the notification's title
        // and text.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New tip", "message" to "Roma to win")))
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("hypertips", notification.channelId)
        assertEquals("New tip", notification.extras.getString("android.title"))
        assertEquals("Roma to win", notification.extras.getString("android.text"))
        // Tapping the notification must open MainActivity; the shadow exposes the intent that the
        // pending intent wraps.
        assertEquals(MainActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    /**
     * Keeps the callback it is given and, on show, reports itself as shown at once; calling show
     * before a callback is set throws.
     */
    private class ShownAd : InterstitialAd() {
        var callback: FullScreenContentCallback? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { this.callback = callback }
        override fun show(activity: Activity) { callback!!.onAdShowedFullScreenContent() }
    }

    @Test
    fun dismissedAdsAreClearedAndReplaced() {
        // The cast holds because Robolectric builds the application class from the manifest, so
        // the app-open manager already exists and is registered.
        val app = RuntimeEnvironment.getApplication() as HyperTipsApplication
        MainActivity.ad = ShownAd()
        // Dismissal must drop MainActivity.ad, and the Admob log must then hold a "No fill."
        // entry.
        InterstitialContentCallback(app).onAdDismissedFullScreenContent()
        assertNull(MainActivity.ad)
        assertTrue(ShadowLog.getLogsForTag("Admob").any { it.msg == "No fill." })

        val manager: AppOpenManager = app.appOpenManager
        val callback = AppOpenAdCallback(manager)
        // An ad whose setter and show do nothing, so only the callback changes the manager's
        // state.
        manager.appOpenAd = object : AppOpenAd() {
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
            override fun show(activity: Activity) {}
        }
        // Showing sets the shared flag; dismissal must both drop the held ad and clear the flag,
        // so a later activity start can fetch an ad again.
        callback.onAdShowedFullScreenContent()
        assertTrue(AppOpenManager.isShowingAd)
        callback.onAdDismissedFullScreenContent()
        assertNull(manager.appOpenAd)
        assertFalse(AppOpenManager.isShowingAd)
    }

    @Test
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun coroutineServicesYieldOneHandlerAndTheMainDispatcherFactory() {
        // Exactly one exception handler must be registered, and the single dispatcher factory,
        // given the whole list of factories, must build a HandlerDispatcher.
        val handlers = CoroutineServiceLoader.loadExceptionHandlers().asSequence().toList()
        assertEquals(1, handlers.size)
        val factories = CoroutineServiceLoader.loadDispatcherFactories().asSequence().toList()
        assertTrue(factories.single().createDispatcher(factories) is HandlerDispatcher)
    }

    @Test
    fun visibilityPartsMakeNewComponentsAndForwardVisibility() {
        val factory = ComponentFactory()
        val first = factory.create()
        assertTrue(first is Component)
        // Each create call must return a new instance.
        assertNotSame(first, factory.create())
        val seen = mutableListOf<Int>()
        val host = AdHostView()
        // Runs before any listener is set, so this GONE change must be dropped rather than held;
        // only the later VISIBLE reaches seen.
        VisibilityNotifier(host, View.GONE).run()
        host.listener = VisibilityListenerView { seen.add(it) }
        VisibilityNotifier(host, View.VISIBLE).run()
        assertEquals(listOf(View.VISIBLE), seen)
    }
}
