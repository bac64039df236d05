/*
 * Creates a ThreadLocal whose value on every thread starts as the given Symbol until that thread
 * sets another value.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

import org.jetbrains.annotations.NotNull;

public abstract class ThreadLocals {
   @NotNull
   public static final ThreadLocal newThreadLocal(@NotNull Symbol initializer) {
      return new ThreadLocal() {
         @Override
         protected Object initialValue() {
            return initializer;
         }
      };
   }
}
