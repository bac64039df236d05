package unnamed;

import com.zenredex.R;

/** View ids of the fragments' layouts. */
public final class ViewIds {
}
