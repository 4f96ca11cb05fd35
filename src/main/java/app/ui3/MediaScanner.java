/*
 * Runs a one-shot media scan of one file path: the constructor connects to the system scanner, the
 * connected callback starts the scan, and completion disconnects and then notifies the optional
 * callback.
 */
package app.ui3;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public MediaScannerConnection scanner;
    public String filePath;
    public ScanCallback callback;

    public interface ScanCallback {
        void onScanFinished();
    }

    public MediaScanner(Context context, String filePath, ScanCallback callback) {
        this.filePath = filePath;
        this.callback = callback;
        scanner = new MediaScannerConnection(context, this);
        scanner.connect();
    }

    /**
     * Uses the application context so the open connection holds no activity reference while the
     * scan runs.
     */
    public static void scanFile(Context context, String filePath, ScanCallback callback) {
        new MediaScanner(context.getApplicationContext(), filePath, callback);
    }

    @Override
    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        scanner.scanFile(filePath, null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        scanner.disconnect();
        if (callback != null) {
            callback.onScanFinished();
        }
    }
}
