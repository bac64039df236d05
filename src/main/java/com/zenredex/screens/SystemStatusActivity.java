/*
 * Shows system status by hosting a NewsFragment inside the drawer layout. The system-status entry
 * is marked as selected both through getSelectedItemType and again on each resume.
 */
package com.zenredex.screens;

import android.os.Bundle;

import unnamed.BaseDrawerActivity;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.NavItem;
import unnamed.NewsFragment;

public final class SystemStatusActivity extends BaseDrawerActivity {

    @Override
    protected NavItem getSelectedItemType() {
        return NavItem.SYSTEM_STATUS;
    }

    @Override
    protected void onCreate(final Bundle states) {
        setContentView(Layouts.activitySystemStatus);
        super.onCreate(states);

        // The fragment is added only on first creation. After recreation states is non-null and
        // the fragment manager restores the existing fragment, so no duplicate is added.
        if (states == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(Ids.systemStatusFragmentContainer, NewsFragment.COMPANION.newInstance(34, false))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        highlightItem(NavItem.SYSTEM_STATUS);
    }
}
