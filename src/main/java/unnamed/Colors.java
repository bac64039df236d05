package unnamed;

import com.zenredex.R;

/** Colour ids; the banner colours are read through getColor(). */
public final class Colors {
    /**
     * The banner colours are instances read through getColor(); the other fields are plain ids.
     */
    public static final Colors background = new Colors(R.color.banner_background);
    public static final int errorColor = R.color.results_error;
    public static final int evenRowColor = R.color.results_even_row;
    public static final int oddRowColor = R.color.results_odd_row;
    /**
     * An attribute id, not a colour id: resolve it through the theme.
     */
    public static final int tabIndicator = R.attr.colorAccent;
    public static final Colors text = new Colors(R.color.banner_text);

    private final int color;

    private Colors(int color) {
        this.color = color;
    }

    /** The colour resource id. */
    public int getColor() {
        return color;
    }
}
