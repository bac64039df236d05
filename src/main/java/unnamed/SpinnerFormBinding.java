/*
 * Binds a form layout whose root is a LinearLayout holding a text input, its TextInputLayout and a
 * Spinner, and exposes each as a field. bind looks up the three children by id and fails at once
 * if any is absent, naming the missing id by its resource name.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SpinnerFormBinding {
   private final LinearLayout rootView;

   /**
    * Same object as rootView; bind passes the root for both.
    */
   public final LinearLayout container;

   public final TextInputEditText input;

   public final Spinner spinner;

   public final TextInputLayout inputLayout;

   private SpinnerFormBinding(LinearLayout rootView, LinearLayout container, TextInputEditText input, Spinner spinner, TextInputLayout inputLayout) {
      this.rootView = rootView;
      this.container = container;
      this.input = input;
      this.spinner = spinner;
      this.inputLayout = inputLayout;
   }

   @NonNull
   public static SpinnerFormBinding bind(@NonNull View rootView) {
      int id;
      String missingId;
      // The root must be a LinearLayout; otherwise this cast throws ClassCastException before any
      // lookup runs.
      LinearLayout linearLayout = (LinearLayout) rootView;
      id = Ids.formInput;
      // Lookups run in the order input, spinner, layout, so when several views are missing only
      // the first one is reported.
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
         missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      id = Ids.formSpinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
         missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
      id = Ids.formInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
         missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      return new SpinnerFormBinding(
              linearLayout,
              linearLayout,
              input,
              spinner,
              inputLayout
      );
   }
}
