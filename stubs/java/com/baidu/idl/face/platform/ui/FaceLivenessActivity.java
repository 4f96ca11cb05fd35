// Stand-in for Baidu face SDK's com.baidu.idl.face.platform.ui.FaceLivenessActivity (camera liveness
// check; the SDK is native). A plain screen with the close button and status views; no camera runs, so
// detection never starts by itself. onLivenessCompletion(...) and mIsCompletion (the check completed) carry
// the SDK's real names. Garbled members as the app's subclass calls them: h0() = stop detection,
// f0() = start detection again, rLw3uPt5oNs7 / oPz8xHv6dLr2 = tips and status views,
// yCk9gMj1nTq4 = the screen's handler.
package com.baidu.idl.face.platform.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.face.Base64Image;

import com.baidu.idl.face.platform.FaceStatusNewEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends AppCompatActivity {
    public View rLw3uPt5oNs7;
    public TextView oPz8xHv6dLr2;
    public Handler yCk9gMj1nTq4 = new Handler(Looper.getMainLooper());
    public boolean mIsCompletion;
    public boolean detecting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        ImageView close = new ImageView(this);
        close.setId(R.id.liveness_close);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        rLw3uPt5oNs7 = new TextView(this);
        root.addView(rLw3uPt5oNs7, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        oPz8xHv6dLr2 = new TextView(this);
        root.addView(oPz8xHv6dLr2, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        f0();
    }

    /** onLivenessCompletion: shows the message; an OK status marks the check completed. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, Base64Image> base64ImageCropMap,
            HashMap<String, Base64Image> base64ImageSrcMap, int currentLivenessCount) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
        if (mIsCompletion) detecting = false;
        if (oPz8xHv6dLr2 != null) oPz8xHv6dLr2.setText(message);
    }

    /** Stops detection. */
    public void h0() {
        detecting = false;
    }

    /** Starts detection again. */
    public void f0() {
        mIsCompletion = false;
        detecting = true;
    }

    @Override
    protected void onDestroy() {
        yCk9gMj1nTq4.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
