package unnamed;

import com.zenredex.R;

/** Colour ids. */
public final class ColorIds {
    /**
     * A colour resource id, not an ARGB value; resolve it before use.
     */
    public static final int statusBar = R.color.primary_dark;
}
