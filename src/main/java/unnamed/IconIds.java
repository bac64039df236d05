/*
 * Holds drawable resource ids as static ints. The sixteen numbered fields get literal values and
 * are not final, so other code can reassign them. The optimized field is final and reads
 * R.drawable.ic_optimized directly.
 */
package unnamed;

import com.zenredex.R;

/**
 * Drawable resource ids.
 */
public abstract class IconIds {
    public static int iconId0 = 2131230843;
    public static int iconId1 = 2131231137;
    public static int iconId2 = 2131231152;
    public static int iconId3 = 2131231156;
    public static int iconId4 = 2131231160;
    public static int iconId5 = 2131231163;
    public static int iconId6 = 2131231172;
    public static int iconId7 = 2131231173;
    public static int iconId8 = 2131231174;
    public static int iconId9 = 2131231175;
    public static int iconId10 = 2131231177;
    public static int iconId11 = 2131231179;
    public static int iconId12 = 2131231181;
    public static int iconId13 = 2131231182;
    public static int iconId14 = 2131231184;
    public static int iconId15 = 2131231281;
    public static final int optimized = R.drawable.ic_optimized;
}
