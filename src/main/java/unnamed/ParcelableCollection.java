/*
 * Parcelable type that exposes its contents as a collection.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Collection;

public interface ParcelableCollection extends Parcelable {
    Collection getItems();
}
