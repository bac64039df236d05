package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ThreadLocals {
   @NotNull
   public static final ThreadLocal newThreadLocal(@NotNull ThreadLocalInitializer initializer) {
      return new ThreadLocal();
   }
}
