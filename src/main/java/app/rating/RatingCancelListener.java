/*
 * Runs when the dialog is cancelled, such as by a back press, and calls RatePrefs.postponeReminder
 * then resetCounters, matching NeverShowAgainListener's button action.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class RatingCancelListener implements DialogInterface.OnCancelListener {
    public final Context context;

    public RatingCancelListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        RatePrefs.postponeReminder(context);
        RatePrefs.resetCounters(context);
    }
}
