package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Builds an API client. As written, no client is ever returned.
 */
final class ClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.f b(Context ctx, Looper looper, ApiClientSettings settings, Object args, com.google.android.gms.common.api.c.a listener, com.google.android.gms.common.api.c.b failedListener) {
        // Rejects null args before anything else runs.
        ArgChecks.checkNotNull(args);
        int clientValue = ClientConstants.CLIENT_VALUE;

        // Always throws a NullPointerException, so callers of b never receive a client.
        throw null;
    }
}
