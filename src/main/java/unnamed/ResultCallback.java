/*
 * IInterface contract with one method that delivers a result Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback extends IInterface {
   void onResult(Bundle bundle);
}
