/*
 * Hosts the registration screen. The constructor binds a RegisterViewModel scoped to this activity
 * through the store, factory and extras providers. onCreate then styles the status bar, sets the
 * layout and action-bar title, and places a new RegisterFragment in the container.
 */
package com.zenredex.register;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import unnamed.BaseActivity;
import unnamed.ConstantsAccessor;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.RegisterViewModel;
import unnamed.StringResources;
import unnamed.WindowCompat;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class RegisterActivity extends BaseActivity {

    private final Lazy viewModel;

    public RegisterActivity() {
        FactoryProvider factoryProducer = new FactoryProvider(this);
        // ViewModelLazy defers creation until the value is first read, so the activity's store and
        // factory are only requested then, not during construction.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RegisterViewModel.class), new StoreProvider(this), factoryProducer, new ExtrasProvider(null, this));
    }

    @Override
    protected void onCreate(final Bundle states) {
        // This runs before super.onCreate, so the window is already styled when the base
        // activity's setup runs.
        WindowCompat.setLightStatusBar(getWindow(), true);

        super.onCreate(states);

        setContentView(Layouts.activityRegister);

        if (getSupportActionBar() != null) {
            // The title format receives the app name followed by a fixed version suffix.
            getSupportActionBar().setTitle(getString(ConstantsAccessor.INSTANCE.titleFormat(), getString(StringResources.appName) + " " + "v6.5.0"));
        }

        // replace runs on every onCreate, including after recreation, so any restored fragment in
        // the container is swapped for a fresh instance.
        getSupportFragmentManager().beginTransaction()
                .replace(Ids.registerFragmentContainer, RegisterFragment.Companion.newInstance())
                .commit();
    }
}
