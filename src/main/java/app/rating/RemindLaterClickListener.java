/*
 * On its dialog button, only sets the RatePrefs opt-out flag to true, the same call
 * RateNowClickListener makes after opening the store page.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;

public final class RemindLaterClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RemindLaterClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RatePrefs.setOptOut(context, true);
    }
}
