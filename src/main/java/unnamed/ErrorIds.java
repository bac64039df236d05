package unnamed;

import com.zenredex.R;

/** View ids of the error slates. */
public final class ErrorIds {
    /**
     * errorLayout and errorView name the same view, and so do errorMessage and errorText.
     */
    public static final int errorLayout = R.id.error_view;
    public static final int errorMessage = R.id.error_text;
    public static final int errorText = R.id.error_text;
    public static final int errorView = R.id.error_view;
    public static final int retryButton = R.id.retry_button;
}
