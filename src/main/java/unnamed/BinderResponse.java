package unnamed;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * Response read by ParcelableCreator: a version, a binder, a connection result and two flags.
 */
public final class BinderResponse {
    final int version;
    final IBinder binder;
    final ConnectionResult result;
    final boolean saveDefault;
    final boolean fromCrossClientAuth;

    /**
     * Package-private, so only this package builds responses. No field is checked here, so binder
     * and result may be null.
     */
    BinderResponse(int version, IBinder binder, ConnectionResult result, boolean saveDefault,
            boolean fromCrossClientAuth) {
        this.version = version;
        this.binder = binder;
        this.result = result;
        this.saveDefault = saveDefault;
        this.fromCrossClientAuth = fromCrossClientAuth;
    }
}
