package unnamed;

import android.view.Gravity;

/** Gravity values. */
public final class Gravities {
    /**
     * The value MessageBanner.setGravity compares against to place a banner at the top.
     */
    public static final int top = Gravity.TOP;
}
