/*
 * Helpers that the Robolectric tests share. launch and relaunch start MainActivity; game and games
 * build the JSON the tips collections hold; texts, textView and logged read what the screen and
 * the log show. launch writes each collection to a fresh temp folder and points the system
 * property at that folder. It then clears the statics a new process would not have, marks the app
 * as just installed and relaunches.
 */
package com.norvalin.hypertipsbetting

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ads.SharedPrefsHolder
import app.rating.RatePrefs
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.nio.file.Files

/** Starts MainActivity as the launcher would, Firestore reading the given collections (name to JSON). */
fun launch(vararg collections: Pair<String, String>, premium: Boolean = false): MainActivity {
    val dir = Files.createTempDirectory("tips").toFile()
    // One file per collection, named after it: "today" to games(...) becomes today.json.
    collections.forEach { (name, json) -> File(dir, "$name.json").writeText(json) }
    System.setProperty("hypertips.firestore.dir", dir.path)
    // a new process: the app's statics start afresh
    SharedPrefsHolder.preferences = null
    RatePrefs.shownDialog = null
    MainActivity.ad = null
    MainActivity.isPremium = premium
    installedNow()
    return relaunch()
}

/** As on a phone, the package manager knows when the app was installed: just now. */
fun installedNow() {
    val app = RuntimeEnvironment.getApplication()
    // Setting firstInstallTime to now makes checks on install age see a brand-new install.
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
        System.currentTimeMillis()
}

/** Starts MainActivity again in the same process. */
fun relaunch(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Runs the queued main-looper work, so posted tasks and fragment transactions finish before
    // the caller looks at the activity.
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * The away side is the home name plus " B", won picks a "2 - 0" or a "0 - 1" result, and settled
 * fills updated. start is a date, to which noon UTC is appended.
 */
fun game(home: String, start: String, settled: Boolean = false, won: Boolean = false, odds: String = "1.85") =
    """{"home":"$home","away":"$home B","country":"Italy","result":"${if (won) "2 - 0" else "0 - 1"}",
       "tip":"Home win","odds":"$odds","won":$won,"updated":$settled,
       "startDate":{"timestampValue":"${start}T12:00:00Z"},"dateAdded":{"timestampValue":"2026-12-01T12:00:00Z"}}"""

fun games(vararg games: String) = games.joinToString(",", "[", "]")

/** The texts a person sees in the view. */
fun texts(view: View): List<String> = when {
    // A hidden view and its whole subtree give nothing; shown views are read depth-first in child
    // order.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun View.textView(text: String): TextView = find(this, text) ?: throw AssertionError("no \"$text\" shown")

private fun find(view: View, text: String): TextView? = when {
    !view.isShown -> null
    view is TextView -> view.takeIf { it.text.toString() == text }
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/**
 * Matches by prefix, so a logged message may carry more text after the given one.
 */
fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.startsWith(text) }
