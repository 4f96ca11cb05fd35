/*
 * Chooses how a video render view is created in a container, based on renderType set at
 * construction. 1 adds a GSYSurfaceView, 2 adds a GSYVideoGLView with the given shader, matrix,
 * renderer and mode, and any other value, including the default -1, defers to VideoRenderHolder.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import app.player.VideoRenderHolder;
import app.surface.SurfaceListener;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import video.render.BaseGLRenderer;

public class VideoRenderFactory extends VideoRenderHolder {

  public int renderType = -1;

  public VideoRenderFactory() {
    super(0);
  }

  /**
   * Both constructors pass 0 to VideoRenderHolder; only renderType differs.
   */
  public VideoRenderFactory(int type) {
    super(0);
    this.renderType = type;
  }

  @Override
  public void createRenderView(Context context, ViewGroup textureViewContainer, int rotate,
      SurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
      GSYVideoGLView.ShaderInterface shader, float[] matrix, BaseGLRenderer baseGLRenderer, int mode) {
    // The created view is stored in the inherited renderView field; the surface path leaves
    // shader, matrix, renderer and mode unused.
    if (renderType == 1) {
      renderView = GSYSurfaceView.addSurfaceView(context, textureViewContainer, rotate,
          gsySurfaceListener, videoParamsListener);
    } else if (renderType == 2) {
      renderView =
          GSYVideoGLView.addGLView(context, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener,
              shader, matrix, baseGLRenderer, mode);
    } else {
      super.createRenderView(context, textureViewContainer, rotate, gsySurfaceListener, videoParamsListener, shader,
          matrix, baseGLRenderer, mode);
    }
  }
}
