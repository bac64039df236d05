/*
 * Supplies the Api.AbstractClientBuilder for a Google Play services Api. buildClient checks that
 * args is not null and reads ClientConstants.CLIENT_VALUE, then ends in a throw.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;

final class ClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context ctx, Looper looper, ClientSettings settings, Object args, GoogleApiClient.ConnectionCallbacks listener, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // Null args fail here first, before the throw below is reached.
        Preconditions.checkNotNull(args);
        int clientValue = ClientConstants.CLIENT_VALUE;

        // Always throws a NullPointerException, so callers of buildClient never receive a client.
        throw null;
    }
}
