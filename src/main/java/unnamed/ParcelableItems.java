package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcels its list as field 1 and title as field 2; the id numbers are what the reading side
 * matches on, so they must not change.
 */
public final class ParcelableItems extends AbstractParcelable {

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
        int headerPos = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeList(dest, 1, items, false);
        ParcelWriter.writeString(dest, 2, title, false);
        // Must run last so the header records the full length of the fields written after it.
        ParcelWriter.finishHeader(dest, headerPos);
    }
}
