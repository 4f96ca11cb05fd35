/*
 * Wraps picker.PickerBuilder with setters under the names these callers use, each returning this
 * for chaining. pickerConfig and pickerOption refer to the config object the parent holds when
 * these field initializers run, after the parent constructor.
 */
package app.picker;

import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

/** The picker builder (picker.PickerBuilder) under the names these callers use. */
public class PickerBuilder extends picker.PickerBuilder {
    public final BaseSelectConfig pickerConfig = config;
    public final BaseSelectConfig pickerOption = config;

    public PickerBuilder(IPickerPresenter presenter) {
        super(presenter);
    }

    /**
     * Inverts the flag: enabling video turns the video filter off.
     */
    public PickerBuilder setEnableVideo(boolean enableVideo) {
        setFilterVideo(!enableVideo);
        return this;
    }

    public PickerBuilder setEnablePreview(boolean enablePreview) {
        setShowPreview(enablePreview);
        return this;
    }

    /**
     * Any call turns cropping on; x and y go to setAspectRatio, for example 1 and 1 for a square.
     */
    public PickerBuilder setCropRatio(int x, int y) {
        setCrop(true);
        setAspectRatio(x, y);
        return this;
    }

    /**
     * Same as setCropRatio, so the values are passed as an aspect ratio, not as pixel sizes.
     */
    public PickerBuilder setCropSize(int x, int y) {
        return setCropRatio(x, y);
    }

    public PickerBuilder setShowCamera(boolean showCamera) {
        config.setShowCamera(showCamera);
        return this;
    }

    public PickerBuilder setColumnCount(int columnCount) {
        config.setColumnCount(columnCount);
        return this;
    }

    public PickerBuilder setShowGif(boolean showGif) {
        return this;
    }
}
