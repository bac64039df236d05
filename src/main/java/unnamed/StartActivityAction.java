package unnamed;

import android.app.Activity;
import android.content.Intent;

import org.jetbrains.annotations.Nullable;

final class StartActivityAction extends ActivityAction {
   @Nullable
   final Intent intent;

   final Activity activity;
   final int requestCode;

   @Override
   public final void execute() {
      // A null intent makes execute do nothing.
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
