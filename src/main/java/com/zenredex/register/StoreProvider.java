/*
 * Zero-argument function handed to ViewModelLazy as its store producer. It returns the activity's
 * ViewModelStore, which scopes the ViewModel to that activity.
 */
package com.zenredex.register;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class StoreProvider extends Lambda implements Function0 {
    final ComponentActivity owner;

    public StoreProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.owner.getViewModelStore();
    }
}
