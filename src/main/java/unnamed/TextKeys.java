package unnamed;

import com.zenredex.R;

/** String ids of the screens' texts. */
public final class TextKeys {
    public static int actionText() { return R.string.my_numbers_action; }
    public static int addNumberText() { return R.string.my_numbers_retry; }
    public static int addText() { return R.string.contacts_add_by_hand; }
    public static int emptyText() { return R.string.contacts_empty; }
    public static int headerContentDescText() { return R.string.my_numbers_advice_description; }
    public static int headerDescriptionText() { return R.string.my_numbers_header_description; }
    public static int headerTextKey() { return R.string.my_numbers_header; }
    public static int linkText() { return R.string.my_numbers_rate; }
    public static int notLoggedInText() { return R.string.my_numbers_not_logged_in; }
    public static int optimizedText() { return R.string.my_numbers_optimized; }
    public static int optimizeText() { return R.string.my_numbers_optimize; }
    public static int optimizingText() { return R.string.my_numbers_optimizing; }
    public static int option1Text() { return R.string.my_numbers_option1; }
    public static int option2Text() { return R.string.my_numbers_option2; }
    public static int progressText() { return R.string.my_numbers_loading; }
    public static int secondaryText() { return R.string.my_numbers_continue; }
    public static int titleText() { return R.string.my_numbers_error; }
}
