/*
 * Rebuilds a BinderResponse from a Parcel in SafeParcel form, reading tagged fields until the
 * object's end offset. Fields may come in any order; ids 1 to 5 fill version, binder, result,
 * saveDefault and fromCrossClientAuth, and absent ones keep 0, null or false.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean fromCrossClientAuth = false;
        boolean saveDefault = false;
        // Returns the offset where this object's data ends; the loop stops there.
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ConnectionResult result = null;
        IBinder binder = null;

        while (parcel.dataPosition() < headerEnd) {
            int type = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(type)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, type);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, type);
                    break;
                case 3:
                    result = SafeParcelReader.createParcelable(parcel, type, ConnectionResult.CREATOR);
                    break;
                case 4:
                    saveDefault = SafeParcelReader.readBoolean(parcel, type);
                    break;
                case 5:
                    fromCrossClientAuth = SafeParcelReader.readBoolean(parcel, type);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so parcels carrying extra
                    // fields still read.
                    SafeParcelReader.skipUnknownField(parcel, type);
                    break;
            }
        }
        // Throws a parse error if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new BinderResponse(version, binder, result, saveDefault, fromCrossClientAuth);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderResponse[size];
    }
}
