package picker;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.activity.PickerActivity;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds a pick from the image picker: the presenter, the select config and the picker's options.
 * The picker here (stubs/java/com/ypx/imagepicker) is a plain screen of the device's media: no crop or preview.
 */
public class PickerBuilder {
    public final IPickerPresenter presenter;
    public final BaseSelectConfig config = new BaseSelectConfig();
    public final Set<MimeType> mimeTypes = new HashSet<>();
    public boolean editable;
    public boolean crop;
    public int aspectX;
    public int aspectY;
    public boolean showPreview = true;
    public boolean filterVideo;
    public boolean enableCompress = true;
    public boolean multipleMode = true;
    public long maxVideoDuration;
    public long minVideoDuration;

    public PickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public PickerBuilder setMimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        if (types != null) {
            mimeTypes.addAll(types);
        }
        return this;
    }

    public PickerBuilder setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public PickerBuilder setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public PickerBuilder setAspectRatio(int x, int y) {
        this.aspectX = x;
        this.aspectY = y;
        return this;
    }

    public PickerBuilder setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
        return this;
    }

    public PickerBuilder setPreviewEnabled(boolean showPreview) {
        return setShowPreview(showPreview);
    }

    public PickerBuilder setMultipleMode(boolean multipleMode) {
        this.multipleMode = multipleMode;
        return this;
    }

    public PickerBuilder setFilterVideo(boolean filterVideo) {
        this.filterVideo = filterVideo;
        return this;
    }

    public PickerBuilder setEnableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    public PickerBuilder setMaxVideoDuration(long duration) {
        this.maxVideoDuration = duration;
        return this;
    }

    public PickerBuilder setMinVideoDuration(long duration) {
        this.minVideoDuration = duration;
        return this;
    }

    /** No intent is built: the picker screen takes its presenter and listener from start. */
    public Intent buildIntent(Activity activity) {
        return null;
    }

    /** Starts a pick: opens the picker screen with this presenter, config and mime types. */
    public void start(Activity activity, OnImagePickCompleteListener listener) {
        PickerActivity.start(activity, presenter, config, mimeTypes, listener);
    }
}
