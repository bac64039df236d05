package unnamed;

import com.zenredex.R;

/** Drawable ids. */
public final class IconResources {
    /**
     * A drawable id; resolve it before use.
     */
    public static final int notificationIcon = R.drawable.ic_notification;
}
