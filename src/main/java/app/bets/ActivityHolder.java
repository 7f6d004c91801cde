package app.bets;

import app.ui.widget.core.view.listener.Callback;

import com.norvalin.hypertipsbetting.MainActivity;

public final class ActivityHolder implements Callback {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
