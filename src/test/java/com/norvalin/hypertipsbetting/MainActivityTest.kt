package com.norvalin.hypertipsbetting

import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsTitleTabsAndStoresNotPremium() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("HyperTips", activity.findViewById<Toolbar>(R.id.toolbar).title)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals("Today Tips", tabs.getTabAt(0)!!.text)
        assertEquals("Pro Tips", tabs.getTabAt(1)!!.text)
        assertEquals(false, activity.getSharedPreferences(activity.packageName, 0).getBoolean("IS_PREMIUM", true))
        assert(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "Billing service unavailable on device." })
    }
}
