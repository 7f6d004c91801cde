/*
 * On a dialog button press, calls RatePrefs.postponeReminder and then RatePrefs.resetCounters with
 * the held context, the same pair RatingCancelListener runs on cancel.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class NeverShowAgainListener implements DialogInterface.OnClickListener {
    public final Context context;

    public NeverShowAgainListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrefs.postponeReminder(context);
        RatePrefs.resetCounters(context);
    }
}
