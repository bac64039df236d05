package com.zenredex.register;

import androidx.lifecycle.B;

import unnamed.Xm;
import unnamed.Z9;
import unnamed.Zr;

/**
 * Supplies the factory for the view model; read from the owner only when requested.
 */
public final class FactoryProvider extends Zr implements Xm {
    final Z9 owner;

    public FactoryProvider(Z9 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final B.c c() {
        return this.owner.v();
    }
}
