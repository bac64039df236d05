package unnamed;

import com.zenredex.R;

/** View ids of the bottom sheets. */
public final class BottomSheetIds {
}
