// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.PickerControllerView: a bar of the picker
// screen built from the subclass's layout. Garbled members as the app's subclass uses them:
// dWv7oJq5Ru2b(view) = initView, xPr9oCv6mJz1(list, config) = onImageSetSelected,
// cMz0lDp5qVr2(set) = onImageSetChanged, uLf3yNt8gWk7(b) = onTransitImageSet, xQz1aBf8ZkLm(dp) = dp to px.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.ArrayList;

public abstract class PickerControllerView extends FrameLayout {
    public PickerControllerView(Context context) {
        this(context, null);
    }

    public PickerControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        dWv7oJq5Ru2b(view);
    }

    public abstract int getLayoutId();

    public abstract View getCanClickToCompleteView();

    public abstract View getCanClickToToggleFolderListView();

    public abstract View getCanClickToIntentPreviewView();

    public abstract void dWv7oJq5Ru2b(View view);

    public abstract int getViewHeight();

    public abstract void xPr9oCv6mJz1(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    public abstract void setTitle(String title);

    public abstract void cMz0lDp5qVr2(ImageSet imageSet);

    public abstract void uLf3yNt8gWk7(boolean isOpen);

    public int xQz1aBf8ZkLm(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
