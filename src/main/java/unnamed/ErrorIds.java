package unnamed;

import com.zenredex.R;

/** View ids of the error slates. */
public final class ErrorIds {
}
