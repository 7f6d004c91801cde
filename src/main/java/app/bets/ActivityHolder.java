/*
 * Labels each tab created by a TabLayoutMediator with the matching entry of the MainActivity's tab
 * title array.
 */
package app.bets;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.norvalin.hypertipsbetting.MainActivity;

public final class ActivityHolder implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position indexes the titles directly, so fewer titles than tabs throws.
        tab.setText(activity.getTabTitles()[position]);
    }
}
