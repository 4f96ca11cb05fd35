/*
 * Callback that takes a BaseGLRenderer, a network id, an int render resolution and a local flag.
 */
package app.surface;

import video.render.BaseGLRenderer;

public interface SurfaceRequestListener {
    void requestSurface (BaseGLRenderer renderer, String networkId, int renderResolution, boolean isLocal);
}
