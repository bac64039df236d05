package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lambda that also carries a fixed order value used for sorting through Orderable.
 */
public abstract class RenderableLambda extends NG implements Orderable {
   private final int order;

   public RenderableLambda(int order, @Nullable Continuation completion) {
      super(completion);
      this.order = order;
   }

   @Override
   public int getOrder() {
      return this.order;
   }

   @NotNull
   @Override
   public String toString() {
      String text;
      // When u() returns null the lambda is rendered through FF.g; otherwise the inherited text is
      // used.
      if (this.u() == null) {
         text = FF.g(this);
         Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(...)");
      } else {
         text = super.toString();
      }

      return text;
   }
}
