/*
 * Click handler that calls the given MoreActivity's onBackPressed on tap, giving a view the same
 * effect as the back button.
 */
package app.bets;

import android.view.View;

import com.norvalin.hypertipsbetting.MoreActivity;

public final class BackClickListener implements View.OnClickListener {
    public final MoreActivity activity;

    public BackClickListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
