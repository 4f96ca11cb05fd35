// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView:
// a SurfaceView added to the player's container that reports its surface to the listener.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import app.surface.SurfaceListener;

import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private SurfaceListener surfaceListener;

    public GSYSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    /**
     * The videoParamsListener is ignored here, so the view just fills the container, while the
     * library's view sizes itself from the video's dimensions through it.
     */
    public static GSYSurfaceView addSurfaceView(Context context, ViewGroup textureViewContainer, int rotate,
            SurfaceListener gsySurfaceListener, MeasureHelper.MeasureFormVideoParamsListener videoParamsListener) {
        if (textureViewContainer.getChildCount() > 0) textureViewContainer.removeAllViews();
        GSYSurfaceView view = new GSYSurfaceView(context);
        view.surfaceListener = gsySurfaceListener;
        view.setRotation(rotate);
        textureViewContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (surfaceListener != null) surfaceListener.onSurfaceAvailable(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (surfaceListener != null) surfaceListener.onSurfaceSizeChanged(holder.getSurface(), width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (surfaceListener != null) surfaceListener.onSurfaceDestroyed(holder.getSurface());
    }
}
