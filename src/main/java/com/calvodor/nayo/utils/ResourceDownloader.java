/*
 * Caches remote resource files on disk, keyed by URL. download queues a fetch on one background
 * thread; load fetches on the caller's thread. Each fetch streams the body into a sibling .part
 * file and renames it only when the body is fully written. Listeners passed to download get start,
 * length and progress posts during the fetch. They then get one completion post, after which they
 * are dropped from the shared list.
 */
package com.calvodor.nayo.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvodor.nayo.enums.DownloadType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads resources (animations, audio, video, pictures) into {@link #cacheDir} under a name taken from
 * their URL; a resource already there is not fetched again. Callbacks run on the main thread.
 */
public class ResourceDownloader {

    /** Where resources are kept; the Application sets it. */
    public static String cacheDir;

    /**
     * All hooks are empty defaults, so a listener overrides only what it needs; the three length
     * hooks receive the same total, one after another.
     */
    public interface Callback {
        default void onStart(long totalLength) {
        }

        default void onLength(long total) {
        }

        default void onTotalLength(long total) {
        }

        default void onProgress(long current) {
        }

        default void onComplete(DownloadType type, String url, String path) {
        }

        default void onDownloaded(DownloadType type, String url, String path) {
        }
    }

    private static final ResourceDownloader INSTANCE = new ResourceDownloader();

    private final OkHttpClient client = new OkHttpClient();
    /**
     * One worker thread, so queued downloads run one at a time in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every callback, progress and completion alike, is posted through this handler to the main
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Written from callers' threads by registerCallback and from the main thread by finish, hence
     * copy-on-write; a callback's presence here is what lets finish deliver its completion.
     */
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Every static accessor of this class, those of the nested holder classes included, returns
     * this same instance.
     */
    public static ResourceDownloader getInstance() {
        return INSTANCE;
    }

    public static ResourceDownloader getDownloader() {
        return INSTANCE;
    }

    public static final class Companion {
        public static ResourceDownloader getInstance() {
            return INSTANCE;
        }
    }

    public static final class DownloaderFactory {
        public static ResourceDownloader create() {
            return INSTANCE;
        }

        public static ResourceDownloader getInstance() {
            return INSTANCE;
        }
    }

    public static final class InstanceHolder {
        public static ResourceDownloader get() {
            return INSTANCE;
        }
    }

    /** The file name a resource is kept under: the last segment of its URL's path. */
    public static String getFileName(String url) {
        // A null or empty URL gives an empty name.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String name = Uri.parse(url).getLastPathSegment();
        // A URL whose path has no segment, such as a bare host with a slash, falls back to its
        // hash code in hex, so it still gets a stable name.
        return TextUtils.isEmpty(name) ? Integer.toHexString(url.hashCode()) : name;
    }

    public static String fileNameFor(String url) {
        return getFileName(url);
    }

    public static String fileNameFromUrl(String url) {
        return getFileName(url);
    }

    /** Where the resource of [url] is (or will be) kept. */
    public static String getLocalPath(String url) {
        return new File(dir(), getFileName(url)).getPath();
    }

    public static String localPathOf(String url) {
        return getLocalPath(url);
    }

    public static String getFilePath(String url) {
        return getLocalPath(url);
    }

    /** Fetches the resource of [url] now (on the calling thread) and answers its local path, or null on failure. */
    public static String load(String url) {
        // Blocks until the fetch ends, so it belongs off the main thread; no listener is told, and
        // any IOException becomes null.
        File file = new File(getLocalPath(url));
        if (file.exists()) {
            return file.getPath();
        }
        try {
            INSTANCE.fetch(url, file, null);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File dir() {
        // Falls back to the JVM temp directory while cacheDir is unset; mkdirs creates the folder
        // if it is missing.
        File dir = new File(cacheDir != null ? cacheDir : System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return dir;
    }

    public void registerCallback(Callback callback) {
        // Null and already registered callbacks (compared by equals) are ignored, so each callback
        // appears here at most once.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void removeCallback(Callback callback) {
        unregisterCallback(callback);
    }

    public void download(String url, String type, String fileName) {
        download(url, type, fileName, null);
    }

    /** Downloads [url] into the cache as [fileName]; tells [callback], unless unregistered meanwhile, how it ended. */
    public void download(String url, String type, String fileName, Callback callback) {
        // An empty URL returns at once, and its callback is never registered or told anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Registering first is what lets finish deliver. finish removes the callback, so one
        // registration yields one completion. A callback passed to two overlapping downloads hears
        // only the first to finish.
        registerCallback(callback);
        // A given fileName overrides the URL-derived one; load and getLocalPath still look under
        // the URL-derived name.
        File file = new File(dir(), TextUtils.isEmpty(fileName) ? getFileName(url) : fileName);
        if (file.exists()) {
            // A file already present completes at once with FileExist, still posted to the main
            // thread.
            finish(DownloadType.FileExist, url, file.getPath(), callback);
            return;
        }
        executor.execute(() -> {
            try {
                fetch(url, file, callback);
                finish(DownloadType.Downloaded, url, file.getPath(), callback);
            } catch (IOException e) {
                // On failure no completion is posted, so the callback stays registered until
                // unregistered.
                file.delete();
            }
        });
    }

    private void fetch(String url, File file, Callback callback) throws IOException {
        // Writing to .part and renaming at the end means the exists checks never see a
        // half-written body under the final name.
        File part = new File(file.getPath() + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body ends as an IOException carrying the status code.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp reports -1 when the length is unknown, and that -1 reaches the length hooks
            // unchanged.
            long total = body.contentLength();
            if (callback != null) {
                main.post(() -> {
                    callback.onStart(total);
                    callback.onLength(total);
                    callback.onTotalLength(total);
                });
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (callback != null) {
                        // Copied into an effectively final local for the lambda. Progress is the
                        // running byte count: a 20000-byte body read in full 8192-byte chunks
                        // posts 8192, 16384, then 20000.
                        long current = done;
                        main.post(() -> callback.onProgress(current));
                    }
                }
            }
        }
        // Runs after the response and both streams are closed; a failed rename is reported as an
        // IOException.
        if (!part.renameTo(file)) {
            throw new IOException("rename");
        }
    }

    private void finish(DownloadType type, String url, String path, Callback callback) {
        main.post(() -> {
            // remove both checks and drops the registration, so a completion reaches a callback at
            // most once and never an unregistered or null one; onComplete then onDownloaded follow
            // in that order.
            if (callbacks.remove(callback)) {
                callback.onComplete(type, url, path);
                callback.onDownloaded(type, url, path);
            }
        });
    }
}
