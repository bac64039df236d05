/*
 * Builds a copy of a Throwable's message, class name and stack trace. It then recurses through
 * getCause, so each cause becomes its own nested ThrowableInfo.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Distilled information about a {@link Throwable} and its causes.
 */
public class ThrowableInfo {
   public final String message;
   public final String className;
   public final StackTraceElement[] stackTrace;
   @Nullable
   public final ThrowableInfo cause;

   public ThrowableInfo(
           Throwable throwable,
           StackTraceTransformer stackTraceTransformer) {
      super();
      // Null when the throwable carries no message.
      message = throwable.getLocalizedMessage();
      className = throwable.getClass().getName();
      // The transformer decides which frames are kept, and its output is stored as returned.
      stackTrace = stackTraceTransformer.transform(throwable.getStackTrace());
      Throwable cause = throwable.getCause();
      this.cause = cause != null ? new ThrowableInfo(cause, stackTraceTransformer) : null;
   }
}
