package unnamed;

import com.zenredex.R;

/** String ids of the screens' texts. */
public final class TextKeys {
}
