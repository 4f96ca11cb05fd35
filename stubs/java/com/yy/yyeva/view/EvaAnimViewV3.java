// Stand-in for YYEVA's com.yy.yyeva.view.EvaAnimViewV3 (an mp4 alpha-animation view; its decoder is native).
// A plain FrameLayout that keeps the listener, the loop flag and whether it "runs"; nothing is drawn.
package com.yy.yyeva.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.yyeva.inter.IEvaAnimListener;

import java.io.File;

public class EvaAnimViewV3 extends FrameLayout {
    private IEvaAnimListener animListener;
    private boolean loop;
    private boolean running;
    private File file;

    public EvaAnimViewV3(Context context) {
        super(context);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaAnimViewV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IEvaAnimListener listener) {
        animListener = listener;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** startPlay(File). */
    public void startPlay(File file) {
        this.file = file;
        running = file != null;
    }

    /** stopPlay(). */
    public void stopPlay() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void pause() {
        running = false;
    }

    public void resume() {
        running = file != null;
    }
}
