package unnamed;

import android.view.Window;

/** WindowCompat.setLightStatusBar under the name some screens call. */
public final class XW {
    private XW() {
    }

    public static void b(Window window, boolean light) {
        WindowCompat.setLightStatusBar(window, light);
    }
}
