package com.zenredex.register;

import unnamed.Xm;
import unnamed.Z9;
import unnamed.Zr;
import unnamed.oe;

/**
 * Supplies creation extras; a non-null producer result wins, otherwise the owner's own extras are
 * used, including when the producer returns null.
 */
public final class ExtrasProvider extends Zr implements Xm {
    final Xm extrasProducer;
    final Z9 owner;

    public ExtrasProvider(Xm extrasProducer, Z9 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final oe c() {
        Xm producer = this.extrasProducer;
        if (producer != null) {
            oe extras = (oe) producer.c();
            if (extras != null) {
                return extras;
            }
        }
        return this.owner.w();
    }
}
