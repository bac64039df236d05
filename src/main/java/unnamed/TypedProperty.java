/*
 * Abstract set of values keyed by PropertyName, read whole through getValues or one at a time
 * through getValue. toSnapshot and toLive each copy the current values into a new mutable map and
 * wrap it in a PropertyMap. They differ only in the boolean passed: false for the snapshot and
 * true for the live one.
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TypedProperty {
   public abstract static class Token {

   }

   /**
    * Named key of a property.
    */
   public static final class PropertyName {
      @NotNull
      private final String name;

      public PropertyName(@NotNull String name) {
         super();
         Intrinsics.checkNotNullParameter(name, "name");
         this.name = name;
      }

      @NotNull
      public final String getName() {
         return this.name;
      }

      /**
       * Two names are equal exactly when their strings are equal, and hashCode uses that string,
       * so names work as map keys.
       */
      @Override
      public boolean equals(@Nullable Object other) {
         if (other instanceof PropertyName) {
            return Intrinsics.areEqual(this.name, ((PropertyName)other).name);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         return this.name.hashCode();
      }

      @Override
      public String toString() {
         return this.name;
      }
   }


   /**
    * The map of property keys to their values.
    */
   @NotNull
   public abstract Map<PropertyName, Object> getValues();

   public abstract Object getValue(@NotNull PropertyName name);

   @NotNull
   public final PropertyMap toSnapshot() {
      // toMutableMap builds a new map, so later changes here and in the returned PropertyMap do
      // not reach each other.
      Map values = MapsKt.toMutableMap(this.getValues());
      return new PropertyMap(values, false);
   }

   @NotNull
   public final TypedProperty toLive() {
      Map values = MapsKt.toMutableMap(this.getValues());
      return new PropertyMap(values, true);
   }

}
