package app.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.yyeva.inter.IEvaAnimListener;

import app.animation.AnimConfig;

/** Listener of an effect animation played by the anim view (YYEVA's listener, under the names the app writes). */
public interface AnimListener extends IEvaAnimListener {
    boolean onConfigLoad(@NonNull AnimConfig config);

    void onStart();

    void onComplete(boolean success);

    void onFailed(int errorType, @Nullable String errorMsg);

    void onFrame(int frameIndex, @Nullable AnimConfig config);

    void onStop(boolean lastFrame);

    void onDestroy();
}
