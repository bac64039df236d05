package unnamed;

import com.zenredex.R;

/** Layout ids. */
public final class Layouts {
    public static final int SPINNER_ITEM = R.layout.spinner_item;
    public static final int spinnerItem = R.layout.spinner_item;
}
