/*
 * Copies every element of the given collection, in its iteration order, into a new ArrayList and
 * returns that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public abstract class CollectionUtils {
   @NotNull
   public static final ArrayList toArrayList(@NotNull Collection collection) {
      return (ArrayList) CollectionsKt.toCollection(collection, new ArrayList());
   }
}
