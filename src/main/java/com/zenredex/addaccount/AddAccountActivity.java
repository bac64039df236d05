package com.zenredex.addaccount;

import android.os.Bundle;

import unnamed.BaseDrawerActivity;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.NavItem;
import unnamed.WindowCompat;

public final class AddAccountActivity extends BaseDrawerActivity {
    @Override
    protected NavItem getSelectedItemType() {
        return NavItem.LOGOUT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(Layouts.addAccountActivity);
        WindowCompat.setLightStatusBar(getWindow(), true);
        super.onCreate(savedInstanceState);
        // Missing extras give is_logout false and a null auth token.
        AddAccountFragment instance = AddAccountFragment.Companion.newInstance(getIntent().getBooleanExtra("is_logout", false), getIntent().getStringExtra("auth_token"));
        getSupportFragmentManager().beginTransaction().add(Ids.fragmentContainer, instance).commit();
    }
}
