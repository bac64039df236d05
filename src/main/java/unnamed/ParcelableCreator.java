package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a BinderResponse from a parcel written in the SafeParcel field format.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean justifyText = false;
        boolean jf = false;
        // headerEnd is the parcel position where this object's fields end. The loop must not read
        // past it.
        int headerEnd = SafeParcelReader.validateObjectHeader(parcel);
        int flags = 0;
        ConnectionResult error = null;
        IBinder voiceToken = null;

        while (parcel.dataPosition() < headerEnd) {
            int type = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(type)) {
                case 1:
                    flags = SafeParcelReader.readInt(parcel, type);
                    break;
                case 2:
                    voiceToken = SafeParcelReader.readIBinder(parcel, type);
                    break;
                case 3:
                    error = SafeParcelReader.createParcelable(parcel, type, ConnectionResult.CREATOR);
                    break;
                case 4:
                    jf = SafeParcelReader.readBoolean(parcel, type);
                    break;
                case 5:
                    justifyText = SafeParcelReader.readBoolean(parcel, type);
                    break;
                // Fields with ids this creator does not know are skipped, so parcels that carry
                // extra fields still parse.
                default:
                    SafeParcelReader.skipUnknownField(parcel, type);
                    break;
            }
        }
        // Checks that reading stopped exactly at headerEnd.
        SafeParcelReader.ensureAtEnd(parcel, headerEnd);
        return new BinderResponse(flags, voiceToken, error, jf, justifyText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderResponse[size];
    }
}
