/*
 * A bottom bar for the image picker built from the red_book_picker_bottom_view layout and sized at
 * 60 dp. Its one active control is a checkbox whose changes are written into the static
 * ImagePicker.uLf3yNt8gWk7. It offers no view for the complete, folder-list or preview actions,
 * and every other callback does nothing.
 */
package com.calvodor.nayo.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.calvodor.nayo.R;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.views.base.PickerControllerView;

import java.util.ArrayList;

public class PickerBottomView extends PickerControllerView {

    public PickerBottomView(Context context) {
        super(context);
    }

    public PickerBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.red_book_picker_bottom_view;
    }

    /**
     * None of the three action hooks returns a view, so no part of this bar is handed to the
     * picker for those actions.
     */
    @Override
    public View getCanClickToCompleteView() {
        return null;
    }

    @Override
    public View getCanClickToToggleFolderListView() {
        return null;
    }

    @Override
    public View getCanClickToIntentPreviewView() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        // Only changes are written, so the static flag keeps any earlier value until the box is
        // toggled, and its value outlives this view.
        CheckBox cbBurnAfter = rootView.findViewById(R.id.cb_burn_after);
        // The checkbox state is kept as a global picker flag
        cbBurnAfter.setOnCheckedChangeListener((button, isChecked) -> ImagePicker.uLf3yNt8gWk7 = isChecked);
    }

    @Override
    public int getViewHeight() {
        // Height is 60 dp, converted by the base class's dp helper.
        return dp(60);
    }

    @Override
    public void refreshCompleteViewState(ArrayList<ImageItem> arrayList, BaseSelectConfig baseSelectConfig) {

    }

    @Override
    public void setTitle(String s) {

    }

    @Override
    public void onImageSetSelected(ImageSet imageSet) {

    }

    @Override
    public void onTransitImageSet(boolean b) {

    }
}
