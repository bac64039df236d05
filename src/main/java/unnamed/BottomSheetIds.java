package unnamed;

import com.zenredex.R;

/** View ids of the bottom sheets. */
public final class BottomSheetIds {
    /**
     * These are view ids, not views: look them up in the bottom sheet's own layout.
     */
    public static final int bottomSheet = R.id.bottom_sheet;
    public static final int optionFour = R.id.option_four;
    public static final int optionOne = R.id.option_one;
    public static final int optionThree = R.id.option_three;
    public static final int optionTwo = R.id.option_two;
}
