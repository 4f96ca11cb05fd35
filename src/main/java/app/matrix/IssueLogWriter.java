/*
 * Appends reported issues to a log file in the app's private files directory and uploads log files
 * to a configured service. reportIssueAsync queues each issue on one shared worker thread, which
 * runs writeIssueLog. That method renames the current file once it reaches 512 KiB and passes the
 * renamed file to uploadFile. It then appends a header with device details and the issue's JSON.
 * uploadFile sends a file as a multipart form and deletes it only after a successful response.
 * Files left behind can be sent again by uploadPendingLogs, which picks them by filePrefix.
 */
package app.matrix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.http.ApiResponse;
import app.http.RetryWithDelay;

import app.config3.StringTable;

import app.ui.DecodedAppender;

import com.google.gson.JsonElement;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.util.DeviceId;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.PayloadBuilder;

import api.ApiClient;

import decoding.DecoderHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import rx.SchedulerProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import report.Issue;

public class IssueLogWriter {

    /**
     * A null context drops the issue silently. The queued task keeps the application context
     * rather than the caller's context, so it holds no reference to a short-lived context such as
     * an activity.
     */
    public static void reportIssueAsync(Context context, Issue issue) {
        if (context == null)
            return;
        Context appContext = context.getApplicationContext();
        executor.execute(() -> {
            writeIssueLog(appContext, issue);
        });
    }

    public static final String logDirName = DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
    public static final String filePrefix = DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
    public static final String logSuffix = DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
    /**
     * There is one worker thread, so issues queued through reportIssueAsync are written in
     * submission order and rotation never overlaps with itself. Direct calls to the public
     * writeIssueLog bypass this ordering.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void writeIssueLog(Context context, Issue issue) {
        // The result of mkdirs is not checked. If the directory cannot be created, the FileWriter
        // below throws an IOException, which is caught and printed.
        File dir = new File(context.getFilesDir(), logDirName);
        if (!dir.exists())
            dir.mkdirs();

        File currentFile = new File(dir, DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}));
        // The size check runs before appending, so a file can pass the 524,288-byte limit by one
        // record. For example, a file at 524,000 bytes still gets the next record, and the write
        // after that rotates it.
        if (currentFile.exists() && currentFile.length() >= 512 * 1024) {
            // The archive name includes the current time in milliseconds, so each rotation gets
            // its own name unless two rotations fall in the same millisecond.
            StringBuilder archiveNameBuilder = new StringBuilder()
                    .append(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}))
                    .append(System.currentTimeMillis());
            String archiveName = DecodedAppender.appendDecodedAndBuild(DecoderHolder.StringNative, new byte[]{}, new byte[]{}, archiveNameBuilder);
            File archiveFile = new File(dir, archiveName);
            // The upload starts only if the rename worked. If the rename fails, the current file
            // keeps growing and rotation is tried again on every later write. After a rename, the
            // FileWriter below creates a new, empty current file.
            if (currentFile.renameTo(archiveFile)) {
                uploadFile(context, archiveFile);
            }
            DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
            archiveFile.getAbsolutePath();
        }
        DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
        currentFile.getAbsolutePath();

        // Memory is read before the file is opened. A failure here yields zeros instead of
        // aborting the write.
        long[] memoryMb = getMemoryMb(context);

        // The file is opened in append mode and closed by try-with-resources. An IO or JSON error
        // is only printed, so that issue's record is lost.
        try (FileWriter fw = new FileWriter(currentFile, true)) {
            fw.write(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}) + new Date() + DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}));
            fw.write(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}) + Build.BRAND + DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}) + getGlobalSetting(context) + DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT + DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}) + memoryMb[0] + DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}) + memoryMb[1] + DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}));
            // The issue JSON is indented by four spaces, and the trailing newline separates it
            // from the next record.
            fw.write(issue.toJson().toString(4));
            fw.write("\n");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public static void uploadFile(Context context, File file) {

        // Uploads are on by default; they stop only when the stored flag is explicitly false.
        if (!KeyValueStore.getDefaultInstance().getBoolean(StringTable.uploadEnabledKey, true)) {
            return;
        }

        String serviceUrl = KeyValueStore.getDefaultInstance().getString(StringTable.serviceUrlKey);
        DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
        DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
        DeviceId.getDeviceId(context);

        final MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(file, MediaType.get(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{})));
        // The whole file goes into one form part, named by StringTable.filePartName and labelled
        // with the file's own name.
        multipartBodyBuilder.addFormDataPart(StringTable.filePartName, file.getName(), fileBody);

        HashMap<String, String> parts = new HashMap<>();
        parts.put(StringTable.serviceUrlPartName, serviceUrl);

        // Each entry of the map from PayloadBuilder.joinEntries becomes one plain-text form field
        // next to the file part.
        Map<String, String> signature = PayloadBuilder.joinEntries(parts);
        for (Map.Entry<String, String> s : signature.entrySet()) {
            multipartBodyBuilder.addFormDataPart(s.getKey(), s.getValue());
        }

        // The request runs on the IO scheduler, off the caller's thread. Results are delivered on
        // the main thread, so the file deletion below runs there.
        ApiClient.getDefaultInstance()
                .uploadParts(multipartBodyBuilder.build().parts())
                .retryWhen(new RetryWithDelay(3, 2000))
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ApiObserver<JsonElement>() {

                    @Override
                    public void onSuccess(ApiResponse<JsonElement> response) {
                        // The file is deleted only on success. After a failure it stays on disk
                        // for a later uploadPendingLogs call.
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }

                });
    }

    /**
     * Every regular file whose name starts with filePrefix gets its own upload, and all of them
     * start at once. listFiles returns null on an IO error, and the loop is then skipped.
     */
    public static void uploadPendingLogs(Context context) {
        File dir = new File(context.getFilesDir(), logDirName);
        if (!dir.exists() || !dir.isDirectory())
            return;

        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().startsWith(filePrefix)) {
                    uploadFile(context, file);
                }
            }
        }
    }

    public static long[] getMemoryMb(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}));
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(info);
            // Bytes are converted to MiB through float division and truncated toward zero. For
            // example, 4,294,967,296 bytes gives 4096, and 3,500,000,000 bytes gives 3337.
            long totalMem = (long) ((float) info.totalMem / 1024 / 1024);
            long availMem = (long) ((float) info.availMem / 1024 / 1024);
            return new long[]{totalMem, availMem};
        } catch (Exception e) {
            return new long[]{0, 0};
        }
    }

    public static String getGlobalSetting(Context mContext) {
        try {
            // Settings.Global.getString returns null for an unset key. The string concatenation in
            // writeIssueLog then writes it as "null". Only an exception leads to the decoded
            // fallback.
            return Settings.Global.getString(mContext.getContentResolver(), DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{}));

        } catch (Exception e) {
            return DecoderHolder.StringNative.decode(new byte[]{}, new byte[]{});
        }
    }
}
