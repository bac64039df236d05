/*
 * Holds an optional Intent, the Activity to launch it from and a request code. Its zaa override
 * starts the intent for a result, and the activity's onActivityResult later receives that code
 * with the result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

import org.jetbrains.annotations.Nullable;

final class StartActivityAction extends zag {
   @Nullable
   final Intent intent;

   final Activity activity;
   final int requestCode;

   @Override
   public final void zaa() {
      // A null intent makes zaa do nothing.
      if (this.intent != null) {
         Intent target = this.intent;
         this.activity.startActivityForResult(target, this.requestCode);
      }

   }

   StartActivityAction(@Nullable Intent intent, Activity activity, int requestCode) {
      super();
      this.intent = intent;
      this.activity = activity;
      this.requestCode = requestCode;
   }
}
