package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads ParcelableItems back: the list from field 1, the title from field 2.
 */
final class ItemsCreator implements Parcelable.Creator<ParcelableItems> {
    @Override
    public ParcelableItems createFromParcel(Parcel parcel) {
        // Returns the end position of this object; the loop must not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A field that is absent from the parcel stays null in the result.
        List items = null;
        String title = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Each occurrence of field 1 starts a new list, so if the field repeats, only
                    // the last list is kept.
                    items = new ArrayList();
                    SafeParcelReader.readList(parcel, header, items, getClass().getClassLoader());
                    break;
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel carrying extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableItems(items, title);
    }

    @Override
    public ParcelableItems[] newArray(int size) {
        return new ParcelableItems[size];
    }
}
