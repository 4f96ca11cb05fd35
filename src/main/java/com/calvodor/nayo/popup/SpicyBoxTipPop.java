package com.calvodor.nayo.popup;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calvodor.nayo.R;

import razerdp.basepopup.BasePopupWindow;

public class SpicyBoxTipPop extends BasePopupWindow {
    public Handler handler;
    public SpicyBoxTipPop(Context context) {
        super(context, 0, 0, 0);
        setContentView(R.layout.pop_spicy_box_tip_layout);
        t(true);
        tCz5yFq1nLs9(0);
    }

    public SpicyBoxTipPop(Fragment fragment) {
        super(fragment, 0, 0, 0);
        setContentView(R.layout.pop_spicy_box_tip_layout);
        t(true);
        tCz5yFq1nLs9(0);
    }


    @Override
    public void onDismiss() {
        handler.removeCallbacksAndMessages(null);
        super.onDismiss();
    }

    @Override
    public void uLf3yNt8gWk7() {
        xPr9oCv6mJz1(true);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Closes the tip automatically after three seconds
        handler=new Handler();
        handler.postDelayed(this::uLf3yNt8gWk7,3000);
    }
}
