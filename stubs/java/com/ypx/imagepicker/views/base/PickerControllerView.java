// Stand-in for YImagePicker's com.ypx.imagepicker.views.base.PickerControllerView: a bar of the picker
// screen built from the subclass's layout (initView is handed the inflated view; dp converts dp to px).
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

/**
 * The stub picker screen draws its own grid and button and shows no such bar, so nothing there
 * calls these abstract callbacks, unlike the library's picker.
 */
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
        initView(view);
    }

    public abstract int getLayoutId();

    public abstract View getCanClickToCompleteView();

    public abstract View getCanClickToToggleFolderListView();

    public abstract View getCanClickToIntentPreviewView();

    public abstract void initView(View view);

    public abstract int getViewHeight();

    public abstract void refreshCompleteViewState(ArrayList<ImageItem> selectedList, BaseSelectConfig selectConfig);

    public abstract void setTitle(String title);

    public abstract void onImageSetSelected(ImageSet imageSet);

    public abstract void onTransitImageSet(boolean isOpen);

    public int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
