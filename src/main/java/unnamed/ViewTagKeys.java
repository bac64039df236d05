package unnamed;

import com.zenredex.R;

/**
 * Tag keys of views.
 */
final class ViewTagKeys {
    static final int tagKey = R.id.view_tag;

    private ViewTagKeys() {
    }
}
