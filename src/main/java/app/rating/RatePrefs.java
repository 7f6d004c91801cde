/*
 * Holds the rate dialog's state in static fields and writes the user's choices to the private
 * "RateThisApp" preferences file that prefs opens. Each writer edits one or two keys and calls
 * apply, so the change is visible in memory at once and reaches disk later.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.Date;

/** The rate dialog's state, as MainActivity reads it from the "RateThisApp" preferences. */
public final class RatePrefs {
    public static Date installDate;
    public static int launchTimes;
    public static boolean optOut;
    public static Date askLaterDate;
    public static Criteria options;
    /** The rate dialog on screen, if any. */
    public static WeakReference<Dialog> shownDialog;

    /** When the dialog may show: days since install and since "later", or a launch count. */
    public static final class Criteria {
        public final int days;
        public final int launches;

        public Criteria(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    /**
     * Stores the current time in milliseconds as the ask-later date, so the days-since-later count
     * starts again from now.
     */
    public static void postponeReminder(Context context) {
        prefs(context).edit().putLong("rta_ask_later_date", System.currentTimeMillis()).apply();
    }

    /**
     * Removes the install date and the launch count in one edit, so both start over; the opt-out
     * flag is left as it is.
     */
    public static void resetCounters(Context context) {
        prefs(context).edit().remove("rta_install_date").remove("rta_launch_times").apply();
    }

    public static void setOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean("rta_opt_out", optOut).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RateThisApp", Context.MODE_PRIVATE);
    }
}
