/*
 * Callback set for an android.view.Surface: available, size changed, updated, and destroyed. The
 * destroyed method returns a boolean to its caller.
 */
package app.surface;

import android.view.Surface;

public interface SurfaceListener {
    void onSurfaceAvailable(Surface surface);
    boolean onSurfaceDestroyed(Surface surface);
    void onSurfaceSizeChanged(Surface surface, int width, int height);
    void onSurfaceUpdated(Surface surface);
}
