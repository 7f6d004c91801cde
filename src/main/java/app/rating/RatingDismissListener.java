package app.rating;

import android.content.DialogInterface;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal, whatever closed the dialog, clears the reference to it.
        RatePrefs.shownDialog.clear();
    }
}
