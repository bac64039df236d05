package unnamed;

import com.zenredex.R;

/** String ids shared by several screens. */
public final class StringResources {
    public static final int appName = R.string.app_name;

    public static final int support_email = R.string.support_email;
}
