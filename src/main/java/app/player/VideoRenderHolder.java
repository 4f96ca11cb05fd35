/*
 * Builds the render view for a video player. Views already in the container are removed, and a
 * rotated TextureView that fills the container is added. Its surface events reach the
 * SurfaceListener as one Surface wrapping the current texture. renderType forwards every argument
 * to createRenderView, and renderView holds the last view built.
 */
package app.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import app.surface.SurfaceListener;
import video.render.BaseGLRenderer;

/** Holds the view a video player renders into; by default a TextureView that reports its surface. */
public class VideoRenderHolder {
    public View renderView;

    public VideoRenderHolder(int type) {
    }

    /** Adds the render view to the player's container. */
    public void renderType(Context context, ViewGroup textureViewContainer, int rotate,
            SurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
            GSYVideoGLView.ShaderInterface shader, float[] matrix, BaseGLRenderer renderer, int mode) {
        createRenderView(context, textureViewContainer, rotate, surfaceListener, videoParamsListener, shader, matrix,
                renderer, mode);
    }

    public void createRenderView(Context context, ViewGroup textureViewContainer, int rotate,
            SurfaceListener surfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
            GSYVideoGLView.ShaderInterface shader, float[] matrix, BaseGLRenderer renderer, int mode) {
        // Clearing earlier views means repeated calls leave exactly one TextureView in the
        // container.
        if (textureViewContainer.getChildCount() > 0) textureViewContainer.removeAllViews();
        TextureView view = new TextureView(context);
        // Degrees clockwise about the view's centre, for example 90 turns the picture a quarter
        // turn.
        view.setRotation(rotate);
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            // One Surface per texture lifetime, shared by the callbacks so the listener sees the
            // same object until destroy.
            private Surface surface;

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (surfaceListener != null) surfaceListener.onSurfaceAvailable(surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                // A size change can arrive before any Surface exists, so one is created on demand.
                if (surface == null) surface = new Surface(texture);
                if (surfaceListener != null) surfaceListener.onSurfaceSizeChanged(surface, width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surface == null) surface = new Surface(texture);
                // With no listener this is true, so the Surface is released and TextureView is
                // told to release its SurfaceTexture. A listener that returns false keeps both
                // alive and must release them itself.
                boolean released = surfaceListener == null || surfaceListener.onSurfaceDestroyed(surface);
                if (released) surface.release();
                // Cleared so that the next available texture gets a fresh Surface.
                surface = null;
                return released;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        textureViewContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        renderView = view;
    }
}
