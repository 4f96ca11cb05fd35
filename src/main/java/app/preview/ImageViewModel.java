/*
 * ViewModel with two LiveData streams, one carrying ImageViewParams and one carrying PreviewArgs.
 * setParams and setResult post to them, so they may be called off the main thread, and observers
 * receive the value later on the main thread.
 */
package app.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.boxpreview.PreviewArgs;

public class ImageViewModel extends ViewModel {

    public final MutableLiveData<ImageViewParams> urlData;
    public final MutableLiveData<PreviewArgs> resultData;

    public ImageViewModel() {
        urlData = new MutableLiveData<>();
        resultData = new MutableLiveData<>();
    }

    /**
     * Returns urlData, the stream that setParams feeds, as read-only LiveData.
     */
    public LiveData<ImageViewParams> getResultData() {
        return urlData;
    }

    /**
     * Returns resultData, the stream that setResult feeds.
     */
    public LiveData<PreviewArgs> getUrlData() {
        return resultData;
    }

    public void setParams(ImageViewParams params) {
        urlData.postValue(params);
    }

    public void setResult(PreviewArgs args) {
        resultData.postValue(args);
    }
}
