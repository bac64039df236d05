/*
 * Safe-parcel value holding a list and a title, written as one object header followed by numbered
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ParcelableItems extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableItems> CREATOR = new ItemsCreator();

    private final List items;
    private final String title;

    public ParcelableItems(List items, String title) {
        this.items = items;
        this.title = title;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        List items = this.items;
        // The returned position must reach finishObjectHeader, which fills in the object's length
        // after the fields.
        int headerPos = SafeParcelWriter.beginObjectHeader(dest);
        // Field ids 1 and 2 tell the reader which value is which; false omits a null value.
        SafeParcelWriter.writeList(dest, 1, items, false);
        SafeParcelWriter.writeString(dest, 2, title, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPos);
    }
}
