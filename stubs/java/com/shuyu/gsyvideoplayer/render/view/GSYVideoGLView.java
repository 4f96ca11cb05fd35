// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView (GL render view).
// No GL renderer runs here: it is a plain View added to the player's container.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.surface.SurfaceListener;

import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import video.render.BaseGLRenderer;

public class GSYVideoGLView extends View {
    /** The shader effect applied by the GL renderer. */
    public interface ShaderInterface {
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView addGLView(Context context, ViewGroup textureViewContainer, int rotate,
            SurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener,
            ShaderInterface effect, float[] transform, BaseGLRenderer customRender, int renderMode) {
        if (textureViewContainer.getChildCount() > 0) textureViewContainer.removeAllViews();
        GSYVideoGLView view = new GSYVideoGLView(context);
        view.setRotation(rotate);
        textureViewContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
