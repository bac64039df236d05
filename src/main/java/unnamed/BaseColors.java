package unnamed;

/**
 * Text colour of the drawer's rows.
 */
public final class BaseColors {
    /**
     * A colour resource id, not an ARGB value; resolve it with ContextCompat.getColor.
     */
    public static final int text = com.zenredex.R.color.drawer_text;

    private BaseColors() {
    }
}
