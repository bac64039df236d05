package unnamed;

import com.zenredex.R;

/** View ids of the screens' layouts. */
public final class Ids {
}
