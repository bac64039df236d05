package unnamed;

import com.zenredex.R;

/** Dimension ids. */
public final class Dimens {
    /**
     * A dimension id; MessageBanner turns it into pixels for its padding.
     */
    public static final int margin = R.dimen.margin;
}
