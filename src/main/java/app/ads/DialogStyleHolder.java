package app.ads;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

/**
 * Only stores the background drawable and activity passed in; it adds no behaviour of its own.
 */
public final class DialogStyleHolder implements d.b.b.c.a.d0.b_2.c_2 {
    public final ColorDrawable background;
    public final Activity activity;

    public DialogStyleHolder(final ColorDrawable background, final Activity activity) {
        this.background = background;
        this.activity = activity;
    }
}
