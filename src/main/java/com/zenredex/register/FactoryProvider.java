/*
 * Zero-argument function handed to ViewModelLazy as its factory producer. Each invoke returns the
 * owning activity's default ViewModelProvider.Factory, read at call time rather than at
 * construction.
 */
package com.zenredex.register;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    final ComponentActivity owner;

    public FactoryProvider(ComponentActivity owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return this.owner.getDefaultViewModelProviderFactory();
    }
}
