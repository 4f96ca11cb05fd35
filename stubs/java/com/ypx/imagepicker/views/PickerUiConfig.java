// Stand-in for YImagePicker's com.ypx.imagepicker.views.PickerUiConfig: the picker's look, as the app sets it.
// The picker's bars come from the app's own ui.RedBookUiProvider (the library's PickerUiProvider).
package com.ypx.imagepicker.views;

import ui.RedBookUiProvider;

/**
 * Only the theme colour has a getter here; the other values are stored but can't be read back, so
 * in this stub they change nothing.
 */
public class PickerUiConfig {
    private int themeColor;
    private boolean isShowStatusBar;
    private int pickerBackgroundColor;
    private int previewBackgroundColor;
    private int folderListOpenDirection;
    private int folderListOpenMaxMargin;
    private RedBookUiProvider pickerUiProvider;

    public int getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    public void setPickerBackgroundColor(int pickerBackgroundColor) {
        this.pickerBackgroundColor = pickerBackgroundColor;
    }

    public void setPreviewBackgroundColor(int previewBackgroundColor) {
        this.previewBackgroundColor = previewBackgroundColor;
    }

    public void setFolderListOpenDirection(int folderListOpenDirection) {
        this.folderListOpenDirection = folderListOpenDirection;
    }

    public void setFolderListOpenMaxMargin(int folderListOpenMaxMargin) {
        this.folderListOpenMaxMargin = folderListOpenMaxMargin;
    }

    public void setPickerUiProvider(RedBookUiProvider pickerUiProvider) {
        this.pickerUiProvider = pickerUiProvider;
    }
}
