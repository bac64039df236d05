package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.play_billing.zzah;
import com.google.android.gms.internal.play_billing.zzaq;
import com.google.android.gms.internal.play_billing.zzar;

public abstract class AlternativeBillingCallbackStub extends zzaq implements zzah {

    public AlternativeBillingCallbackStub() {
        super("com.android.vending.billing.IInAppBillingIsAlternativeBillingOnlyAvailableCallback");
    }

    @Override
    protected final boolean zzb(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Any other transaction code is reported as unhandled.
        if (code != 1) {
            return false;
        }
        // Transaction 1 carries exactly one Bundle; reading past it is rejected by the end check
        // before the result callback zza runs.
        Bundle result = (Bundle) zzar.zza(data, Bundle.CREATOR);
        zzar.zzb(data);
        zza(result);
        return true;
    }
}
