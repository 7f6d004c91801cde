/*
 * Opens the app's store details page when its dialog button is pressed, trying a market: link
 * first and a web link second, then sets the RatePrefs opt-out flag.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Objects;

public final class RateNowClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public RateNowClickListener(final Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = "market://details?id=" + context.getPackageName();
        // Throws NullPointerException when RatePrefs.options is null, so the store page is never
        // opened in that case.
        Objects.requireNonNull(RatePrefs.options);
        if (!TextUtils.isEmpty(null)) {
            Objects.requireNonNull(RatePrefs.options);
            url = null;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (final ActivityNotFoundException e) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }

        RatePrefs.setOptOut(context, true);
    }
}
