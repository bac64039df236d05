package unnamed;

import android.view.Window;

/** WindowCompat.setLightStatusBar under the name some screens call. */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void setup(Window window, boolean light) {
        WindowCompat.setLightStatusBar(window, light);
    }
}
