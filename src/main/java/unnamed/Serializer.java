/*
 * Contract for turning an object into text, either returned as a String or written to a Writer,
 * which may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;

import org.jetbrains.annotations.NotNull;

public interface Serializer {
   @NotNull
   String serialize(@NotNull Object value);

   void serializeTo(@NotNull Object value, @NotNull Writer writer) throws IOException;
}
