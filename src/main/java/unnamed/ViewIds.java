package unnamed;

import com.zenredex.R;

/** View ids of the fragments' layouts. */
public final class ViewIds {
    public static final int emptyTextView = R.id.news_empty_text;
    public static final int errorSlate = R.id.news_error_slate;
    public static final int errorTextView = R.id.news_error_text;
    public static final int recyclerView = R.id.news_recycler_view;
    public static final int retryButton = R.id.news_retry_button;
}
