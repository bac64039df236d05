package unnamed;

import com.zenredex.R;

/** Colour ids. */
public final class ColorIds {
}
