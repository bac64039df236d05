package unnamed;

import com.zenredex.R;

/** Colour ids; the banner colours are read through getColor(). */
public final class Colors {
    public static final Colors background = new Colors(R.color.banner_background);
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
