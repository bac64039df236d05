package unnamed;

import android.view.Window;

/**
 * Status bar appearance of a screen's window.
 */
public final class WindowCompat {
    private WindowCompat() {
    }

    /** Dark status bar icons on a light status bar when light is true, light icons otherwise. */
    public static void setLightStatusBar(Window window, boolean light) {
        androidx.core.view.WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightStatusBars(light);
    }
}
