/*
 * Stores a ViewTag on a view under the key ViewTagKeys.tagKey, replacing any tag already held
 * under that key.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class ViewTags {
   public static final void setViewTag(@NotNull View view, ViewTag tag) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      view.setTag(ViewTagKeys.tagKey, tag);
   }
}
