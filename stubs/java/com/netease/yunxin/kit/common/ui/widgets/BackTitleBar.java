// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.common.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Title bar with a back button on the left, a title in the middle and an action on the right. */
public class BackTitleBar extends FrameLayout {
    private final ImageView backView;
    private final TextView titleView;
    private final ImageView actionView;

    public BackTitleBar(Context context) {
        this(context, null);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        actionView = new ImageView(context);
        actionView.setVisibility(GONE);
        addView(actionView, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        backView.setOnClickListener(v -> {
            if (getContext() instanceof android.app.Activity) ((android.app.Activity) getContext()).onBackPressed();
        });
    }

    public BackTitleBar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public BackTitleBar setOnBackIconClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
        return this;
    }

    public BackTitleBar setActionImg(int resId) {
        actionView.setImageResource(resId);
        actionView.setVisibility(VISIBLE);
        return this;
    }

    public BackTitleBar setActionListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
        return this;
    }

    public TextView getTitleTextView() { return titleView; }
    public ImageView getBackImageView() { return backView; }
    public ImageView getRightImageView() { return actionView; }
}
