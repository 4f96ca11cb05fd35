/*
 * Completes a PAG download started by CustomNotificationObserver.downloadPagFile: it deregisters
 * itself from NotifyCenter's listeners, stores the local file path on the MediaMessage and passes
 * it to NotifyCenter.onMediaReady; progress updates are ignored.
 */
package app.main;

import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.model.MediaMessage;
import com.calvodor.nayo.utils.ResourceDownloader;

public class PagDownloadListener implements ResourceDownloader.Callback {

    public final CustomNotificationObserver observer;
    public final MediaMessage model;

    public PagDownloadListener(final CustomNotificationObserver observer, final MediaMessage model) {
        this.observer = observer;
        this.model = model;
    }

    @Override
    public void onDownloaded(DownloadType type, String url, String filePath) {
        NotifyCenter.getDownloadListeners().remove(this);
        model.setLocalResPath(filePath);
        NotifyCenter.onMediaReady(model);
    }

    @Override
    public void onProgress(long totalLength) {
    }
}
