/*
 * BaseTimer subclass, created with a name and a repeat flag, whose nextDelay runs the callback on
 * every call and then returns -1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class TimedCallback extends BaseTimer {

   @NotNull
   final Function0 callback;

   @Override
   public long nextDelay() {
      this.callback.invoke();
      return -1L;
   }

   public TimedCallback(@NotNull String name, boolean repeat, @NotNull Function0 callback) {
      super(name, repeat);
      this.callback = callback;
   }


}
