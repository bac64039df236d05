package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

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
        int headerEnd = SafeParcelReader.q(parcel);
        int flags = 0;
        StatusResult error = null;
        IBinder voiceToken = null;

        while (parcel.dataPosition() < headerEnd) {
            int type = SafeParcelReader.k(parcel);
            switch (SafeParcelReader.i(type)) {
                case 1:
                    flags = SafeParcelReader.m(parcel, type);
                    break;
                case 2:
                    voiceToken = SafeParcelReader.l(parcel, type);
                    break;
                case 3:
                    error = (StatusResult) SafeParcelReader.c(parcel, type, StatusResult.CREATOR);
                    break;
                case 4:
                    jf = SafeParcelReader.j(parcel, type);
                    break;
                case 5:
                    justifyText = SafeParcelReader.j(parcel, type);
                    break;
                // Fields with ids this creator does not know are skipped, so parcels that carry
                // extra fields still parse.
                default:
                    SafeParcelReader.p(parcel, type);
                    break;
            }
        }
        // Checks that reading stopped exactly at headerEnd.
        SafeParcelReader.h(parcel, headerEnd);
        return new BinderResponse(flags, voiceToken, error, jf, justifyText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderResponse[size];
    }
}
