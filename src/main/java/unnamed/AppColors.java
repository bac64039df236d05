package unnamed;

/**
 * Colour of the drawer's highlighted update item.
 */
public final class AppColors {
    public static final int highlight = com.zenredex.R.color.drawer_highlight;

    private AppColors() {
    }
}
