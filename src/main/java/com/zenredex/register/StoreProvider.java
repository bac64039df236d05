package com.zenredex.register;

import unnamed.Xm;
import unnamed.Z9;
import unnamed.Zr;
import unnamed.uV;

/**
 * Supplies the view model store, read from the owner on each request.
 */
public final class StoreProvider extends Zr implements Xm {
    final Z9 owner;

    public StoreProvider(Z9 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final uV c() {
        return this.owner.I();
    }
}
