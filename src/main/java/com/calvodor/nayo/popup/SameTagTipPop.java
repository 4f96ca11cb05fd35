/*
 * Shows the pop_tip_layout tip as a BasePopupWindow built from either a Context or a Fragment, and
 * both constructors apply the same layout, outside-touch and background setup.
 */
package com.calvodor.nayo.popup;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvodor.nayo.R;

import razerdp.basepopup.BasePopupWindow;

public class SameTagTipPop extends BasePopupWindow {


    public SameTagTipPop(Context context) {
        super(context);
        setContentView(R.layout.pop_tip_layout);
        setOutSideTouchable(true);
        setBackgroundColor(0);
    }

    public SameTagTipPop(Fragment fragment) {
        super(fragment);
        setContentView(R.layout.pop_tip_layout);
        setOutSideTouchable(true);
        setBackgroundColor(0);
    }

    /**
     * Sends the plain dismiss() through the library's dismiss(boolean) with true.
     */
    @Override
    public void dismiss() {
        dismiss(true);
    }
}
