package com.calvodor.nayo.popup;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calvodor.nayo.R;

import razerdp.basepopup.BasePopupWindow;

public class SameTagTipPop extends BasePopupWindow {


    public SameTagTipPop(Context context) {
        super(context, 0, 0, 0);
        setContentView(R.layout.pop_tip_layout);
        t(true);
        tCz5yFq1nLs9(0);
    }

    public SameTagTipPop(Fragment fragment) {
        super(fragment, 0, 0, 0);
        setContentView(R.layout.pop_tip_layout);
        t(true);
        tCz5yFq1nLs9(0);
    }

    @Override
    public void uLf3yNt8gWk7() {
        xPr9oCv6mJz1(true);
    }
}
