package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AlternativeBillingCallbackStub extends BinderStub implements AlternativeBillingCallback {

    public AlternativeBillingCallbackStub() {
        super("com.android.vending.billing.IInAppBillingIsAlternativeBillingOnlyAvailableCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code is reported as unhandled.
        if (code != 1) {
            return false;
        }
        // Transaction 1 carries exactly one Bundle; reading past it is rejected by the end check
        // before onResult runs.
        Bundle result = (Bundle) ParcelHelper.readParcelable(data, Bundle.CREATOR);
        ParcelHelper.enforceDataEnd(data);
        onResult(result);
        return true;
    }
}
