package app.media;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Watches the shared image store while burn-after-read media is on screen: a new image there (a screenshot)
 * is reported to the listener with true.
 */
public final class MediaWatcher {

    public interface Listener {
        void onChange(boolean screenshotTaken);
    }

    public static final MediaWatcher INSTANCE = new MediaWatcher();
    public static final MediaWatcher instance = INSTANCE;

    private Context context;
    private ContentObserver observer;

    private MediaWatcher() {
    }

    public void register(Context context, Listener listener) {
        unregister();
        this.context = context.getApplicationContext();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                listener.onChange(true);
            }
        };
        this.context.getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        if (context != null && observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        observer = null;
    }
}
