/*
 * Shows the pop_spicy_box_tip_layout tip and closes it on a timer. onViewCreated posts a delayed
 * dismiss on a Handler, and onDismiss clears that Handler so the queued call is dropped once the
 * popup has closed.
 */
package com.calvodor.nayo.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calvodor.nayo.R;

import razerdp.basepopup.BasePopupWindow;

public class SpicyBoxTipPop extends BasePopupWindow {
    /**
     * Set in onViewCreated; onDismiss clears its queued work.
     */
    public Handler handler;
    public SpicyBoxTipPop(Context context) {
        super(context);
        setContentView(R.layout.pop_spicy_box_tip_layout);
        setOutSideTouchable(true);
        setBackgroundColor(0);
    }

    public SpicyBoxTipPop(Fragment fragment) {
        super(fragment);
        setContentView(R.layout.pop_spicy_box_tip_layout);
        setOutSideTouchable(true);
        setBackgroundColor(0);
    }


    @Override
    public void onDismiss() {
        // Passing null removes every pending callback and message on this Handler, including the
        // delayed dismiss posted in onViewCreated.
        handler.removeCallbacksAndMessages(null);
        super.onDismiss();
    }

    @Override
    public void dismiss() {
        dismiss(true);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Closes the tip automatically after three seconds
        handler=new Handler();
        handler.postDelayed(this::dismiss,3000);
    }
}
