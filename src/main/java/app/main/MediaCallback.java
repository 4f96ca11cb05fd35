package app.main;

import com.calvodor.nayo.model.MediaMessage;

import java.util.List;

import app.presenter.ListCallback;

/** A pushed recommendation's images are cached: keep the message and open it. */
public class MediaCallback implements ListCallback<String> {
    public final MediaMessage model;

    public MediaCallback(MediaMessage model) {
        this.model = model;
    }

    @Override
    public void onLoaded(List<String> list) {
        CustomNotificationObserver.cacheAvatarMedia(model, list);
    }
}
