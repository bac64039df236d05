package unnamed;

import com.zenredex.R;

/** View ids of the bottom sheets. */
public final class SheetIds {
    public static final int bottomSheet = R.id.bottom_sheet;
    public static final int option1 = R.id.option1;
    public static final int option2 = R.id.option2;
    public static final int option3 = R.id.option3;
    public static final int rateButton = R.id.rate_button;
}
