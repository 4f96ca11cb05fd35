// Stand-in for androidx.activity.EdgeToEdge (added in androidx.activity 1.8; the build pins activity 1.2.4, the last
// version that links against the API 29 framework here): lays the window out behind transparent system bars.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
