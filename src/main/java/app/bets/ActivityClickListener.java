/*
 * Click handler that forwards a tap to the MainActivity's back-press dispatcher, so the view acts
 * like the system back button.
 */
package app.bets;

import android.view.View;

import com.norvalin.hypertipsbetting.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
