/*
 * Carries a background ColorDrawable and an Activity together in one object, which is typed as the
 * listener for a loaded native ad.
 */
package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;

public final class DialogStyleHolder implements NativeAd.OnNativeAdLoadedListener {
    public final ColorDrawable background;
    public final Activity activity;

    public DialogStyleHolder(final ColorDrawable background, final Activity activity) {
        this.background = background;
        this.activity = activity;
    }
}
