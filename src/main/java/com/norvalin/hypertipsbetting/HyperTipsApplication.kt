/*
 * Creates the app-open ad manager once per process in onCreate, before any activity starts, so the
 * manager sees every activity start.
 */
package com.norvalin.hypertipsbetting

import android.app.Application
import com.norvalin.hypertipsbetting.utilities.AppOpenManager

class HyperTipsApplication : Application() {

    lateinit var appOpenManager: AppOpenManager

    override fun onCreate() {
        super.onCreate()
        appOpenManager = AppOpenManager(this)
    }
}
