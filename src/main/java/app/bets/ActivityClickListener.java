package app.bets;

import android.view.View;

import androidx.activity.ComponentActivity;

import d.a.a.a.c_2;

import com.norvalin.hypertipsbetting.MainActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.activity;
        c_2 billingClient = MainActivity.billingClient;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
