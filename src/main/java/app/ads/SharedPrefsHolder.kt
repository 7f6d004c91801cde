/*
 * Holds one process-wide SharedPreferences reference, null until assigned.
 */
package app.ads

import android.content.SharedPreferences

object SharedPrefsHolder {
    var preferences: SharedPreferences? = null
}
