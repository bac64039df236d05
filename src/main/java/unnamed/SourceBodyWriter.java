/*
 * Wraps an okio Source and copies all of its bytes to a destination. writeTo copies into a sink
 * the caller supplies and leaves it open. writeFromResponse opens a buffered sink from the
 * Response and closes it afterwards. Both finish before returning Unit, so the Continuation is
 * passed along but never suspended on. close closes the wrapped source; equality, hash code and
 * text come from that source alone, and instances come only from create.
 */
package unnamed;

import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okio.Okio;
import okio.Sink;
import okio.Source;

final class SourceBodyWriter implements SourceBody {
   @NotNull
   private final Source source;

   @Nullable
   @Override
   public Object writeTo(@NotNull Sink sink, @NotNull Continuation $completion) throws IOException {
      return writeToEmpty(this.source, sink, $completion);
   }

   @Override
   public void close() throws IOException {
      closeSource(this.source);
   }

   @Nullable
   @Override
   public Object writeFromResponse(@NotNull Response response, @NotNull Options options, @NotNull Continuation $completion) {
      return writeToResponse(this.source, response, options, $completion);
   }

   @Override
   public String toString() {
      return sourceString(this.source);
   }

   @Override
   public int hashCode() {
      return sourceHash(this.source);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      return sourceEquals(this.source, other);
   }

   private SourceBodyWriter(@NotNull Source source) {
      super();
      this.source = source;
   }

   @NotNull
   public final Source getSource() {
      return this.source;

   }

   public static String sourceString(Source source) {
      return "SourceResponseBody(source=" + source + ")";
   }

   public static Object writeToEmpty(Source source, Sink sink, Continuation $completion) throws IOException {
      // readAll drains the source until it is exhausted; the sink stays open, so the caller keeps
      // ownership of it.
      Okio.buffer(source).readAll(sink);
      return Unit.INSTANCE;
   }

   public static Object writeToResponse(Source source, Response response, Options options, Continuation $completion) {
      try {
         // The sink is closed on both paths. When the read fails, a failure while closing is added
         // to the read error through addSuppressed and the read error is thrown; when the read succeeds, a
         // failure while closing is thrown on its own.
         Sink sink = Okio.buffer(response.openSink(options, false));
         Throwable error;
         closing: {
            try {
               // The copied byte count is boxed and discarded.
               Boxing.boxLong(Okio.buffer(source).readAll(sink));
            } catch (Throwable readError) {
               error = readError;
               if (sink != null) {
                  try {
                     sink.close();
                  } catch (Throwable closeError) {
                     ExceptionsKt.addSuppressed(error, closeError);
                  }
               }
               // Leaves the labelled block so that the success-path close below is skipped and the
               // sink is closed only once.
               break closing;
            }
            if (sink != null) {
               try {
                  sink.close();
                  error = null;
               } catch (Throwable closeError) {
                  error = closeError;
               }
            } else {
               error = null;
            }
         }
         if (error != null) {
            throw error;
         }
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, checked or not; the throw keyword is there
         // because sneakyThrow never returns normally.
         throw sneakyThrow(thrown);
      }
   }

   public static final SourceBodyWriter create(Source source) {
      return new SourceBodyWriter(source);
   }

   public static void closeSource(Source source) throws IOException {
      source.close();
   }

   public static Source constructSource(Source source) {
      return source;
   }

   /**
    * True only for another SourceBodyWriter whose source is equal; areEqual also treats two null
    * sources as equal.
    */
   public static boolean sourceEquals(Source source, Object other) {
      if (!(other instanceof SourceBodyWriter)) {
         return false;
      }
      if (!Intrinsics.areEqual(source, ((SourceBodyWriter) other).getSource())) {
         return false;
      }
      return true;
   }

   /**
    * Matches sourceEquals, so equal wrappers share a hash code.
    */
   public static int sourceHash(Source source) {
      return source.hashCode();
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to the type variable is unchecked, so the throwable leaves as is, with no
      // ClassCastException.
      throw (T) thrown;
   }
}
