/*
 * Runs the end of a face-liveness check and sends its result to the server. On success it writes
 * the captured base64 images to cache files on an IO thread, uploads them as a multipart form
 * through the presenter, and submits the URL that comes back in onUrlReceived. On a timeout it
 * either submits directly or offers a dialog to retry or close. submitMode is read once in
 * onCreate and picks between finishing at once and finishing after a toast. uploadedUrl is shared
 * between the callbacks, so a retry resubmits an already uploaded URL instead of uploading again.
 */
package app.ui2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import decoding.StringDecoder;
import app.config3.ConfigFlags;
import app.config3.StringTable;
import decoding.DecoderHolder;
import app.dialog.PopupDialog;
import app.face.Base64Image;
import app.http.ApiResponse;
import app.io.Base64Utils;
import app.media.upload.DataPresenter;
import io.reactivex.rxjava3.core.Observable;
import rx.SchedulerProvider;
import app.ui.DecodedAppender;
import app.verify.VerifyCallback;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.google.gson.JsonElement;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.BaseApplication;
import com.calvodor.nayo.lib.model.UserAvatarStatus;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.LoadingDialog;
import com.calvodor.nayo.lib.util.ParseUtils;
import com.calvodor.nayo.lib.util.PayloadBuilder;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActivityUtils;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extends the liveness screen from the face library and also acts as the presenter's view,
 * receiving upload, submit and error callbacks.
 */
public class VideoVerifyActivity2 extends FaceLivenessActivity implements VerifyCallback {

    /**
     * Set by every onUrlReceived call, including with an empty value. Both retry dialogs resubmit
     * it when it is non-empty and fall back to another path only when it is empty.
     */
    public String uploadedUrl;
    public DataPresenter presenter;
    /**
     * The default of true lasts only until initSubmitMode overwrites it in onCreate.
     */
    public boolean submitMode = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so edge-to-edge drawing is in effect from the start of the
        // activity.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Because the content draws under the system bars, the close button is pushed down by the
        // status bar height plus 20dp. For example, with bars.top = 72px and a density of 3, the
        // top margin becomes 72 + 60 = 132px.
        ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                View close = findViewById(com.baidu.idl.face.platform.ui.R.id.liveness_close);
                // If the close view is absent or its params have no margins, the insets pass
                // through unchanged.
                if (close != null && close.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) close.getLayoutParams();
                    lp.topMargin = bars.top + DisplayUtils.dpToPx(VideoVerifyActivity2.this, 20f);
                }
                // The insets are returned unconsumed, so other views still receive them.
                return insets;
            }
        });

        ActivityUtils.applyLayoutFlags(this);

        // Must exist before any upload or submit call, since every network step in this class goes
        // through it.
        presenter = new DataPresenter((MvpView) this);
        // Runs in onCreate because the completion, timeout and result handlers all read
        // submitMode.
        initSubmitMode();
        rLw3uPt5oNs7.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onVerifyBean(UserAvatarStatus userVideoVerifyBean, boolean isFinal) {

    }

    @Override
    public void handleVerifyResult(int code, String uploadUrl) {
        // Only code 100 can produce RESULT_OK. Any other code finishes without setting a result,
        // so the caller gets the default cancelled result.
        if (code == 100) {
            // The second argument is read as a boolean flag, not a URL. For example, "true" gives
            // true, while null or unparseable text gives the default false.
            boolean doAfter = ParseUtils.parseBoolean(uploadUrl, false);
            if (doAfter) {
                // Both branches store the INIT status and return RESULT_OK. Outside submit mode, a
                // toast is shown first and finishing is delayed by 500 ms so the toast is seen
                // before the screen closes.
                if (submitMode) {
                    KeyValueStore.getDefaultInstance().putString(StringTable.videoVerifyStatusKey, VideoVerifyStatus.INIT.name());
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showResToast(this, R.string.submitted_successfully, Toast.LENGTH_SHORT);
                    yCk9gMj1nTq4.postDelayed(() -> {
                        KeyValueStore.getDefaultInstance().putString(StringTable.videoVerifyStatusKey, VideoVerifyStatus.INIT.name());
                        setResult(RESULT_OK);
                        finish();
                    }, 500);
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onUploadError(Throwable e) {
        // An upload failure is not reported directly; the user is offered a retry or close
        // instead.
        showRetryDialog();
    }

    @Override
    public void onUrlReceived(String url) {
        uploadedUrl = url;
        // A null or empty URL counts as a failed upload.
        if(TextUtils.isEmpty(url)){
            showRetryDialog();
        }else{
            submitImageUrls(Collections.singletonList(url));
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum faceStatusNewEnum, String msg, HashMap<String, Base64Image> base64ImageMap, HashMap<String, Base64Image> base64ImageSrcMap, int currentLivenessCount) {
        // The base class handles the status first. Success here also requires mIsCompletion, not
        // only an OK status.
        super.onLivenessCompletion(faceStatusNewEnum, msg, base64ImageMap, base64ImageSrcMap, currentLivenessCount);

        if (faceStatusNewEnum == FaceStatusNewEnum.OK && mIsCompletion) {
            // The loading dialog stays up through the save and upload steps. It is dismissed by
            // the error paths or by hideLoading.
            LoadingDialog.show(this);
            saveBase64Images(base64ImageMap);
        } else if (faceStatusNewEnum == FaceStatusNewEnum.DetectRemindCodeTimeout ||
                faceStatusNewEnum == FaceStatusNewEnum.FaceLivenessActionCodeTimeout) {
            // Both timeout statuses are handled the same way.
            h0();
            if (submitMode) {
                submitVerifyInfo();
            } else {
                StringDecoder decoder = DecoderHolder.Messages;
                PopupDialogInfo info = new PopupDialogInfo.Builder()
                        .setCanClose(true)
                        .setTitle(getString(R.string.video_verify))
                        .setContent(getString(R.string.real_avatar_authentication_timeout))
                        .addButton(decoder.decodeString(new byte[]{}, new byte[]{}), "")
                        .addButton(decoder.decodeString(new byte[]{}, new byte[]{}), "")
                        .build();
                // Button 0 retries: it resubmits the stored URL if there is one, otherwise it
                // takes the submit or f0 path. Button 1 closes the screen, and other indexes do
                // nothing.
                PopupDialog.showPopupWithListener(getSupportFragmentManager(), info, new app.dialog.PopupDialog.Listener() {
                    @Override
                    public void onButtonClick(int buttonIndex, String s) {
                        if (buttonIndex == 0) {
                            if (TextUtils.isEmpty(uploadedUrl)) {
                                if (submitMode) {
                                    submitVerifyInfo();
                                } else {
                                    f0();
                                }
                            } else {
                                submitImageUrls(Collections.singletonList(uploadedUrl));
                            }
                        } else if (buttonIndex == 1) {
                            finish();
                        }
                    }
                });
            }
        } else {
            // Status text is assembled here but not used further
            StringBuilder builder = new StringBuilder();
            StringDecoder decoder = DecoderHolder.Messages;
            builder.append(decoder.decodeString(new byte[]{}, new byte[]{}))
                    .append(ConfigFlags.statusLogHead)
                    .append(decoder.decodeString(new byte[]{}, new byte[]{}))
                    .append(ConfigFlags.statusLogBody)
                    .append(decoder.decodeString(new byte[]{}, new byte[]{}))
                    .append(faceStatusNewEnum);
            decoder.decodeString(new byte[]{}, new byte[]{});
            decoder.decodeString(new byte[]{}, new byte[]{});
            Objects.toString(faceStatusNewEnum);
            decoder.decodeString(new byte[]{}, new byte[]{});
        }
        // Runs for every status, whichever branch was taken above.
        updateStatusView(submitMode, faceStatusNewEnum, msg);

    }

    /**
     * A null or empty map skips the pipeline and just dismisses loading with an error toast.
     * Otherwise decoding and file writes run on Schedulers.io(), the resulting list arrives on the
     * main thread, and AutoDispose drops the subscription at ON_DESTROY so no callback reaches a
     * destroyed activity.
     */
    public final void saveBase64Images(HashMap<String, Base64Image> map) {
        if (map != null && !map.isEmpty()) {
            Observable.just(map)
                    .map(base64ImageHashMap -> {
                        Set<Map.Entry<String, Base64Image>> entries = base64ImageHashMap.entrySet();
                        List<File> files = new ArrayList<>();
                        int size = entries.size();
                        int i = 0;
                        // With one entry, that entry is written. With more entries, every entry
                        // except the last in iteration order is written. For example, 3 entries
                        // gives i = 1 and 2 written and i = 3 skipped, so 2 files. HashMap order
                        // is unspecified, so which entry is left out is not fixed.
                        for (Map.Entry<String, Base64Image> entry : entries) {
                            i++;
                            byte[] bytes = null;
                            if (size == 1) {
                                bytes = Base64Utils.decode(entry.getValue().getBase64(), Base64.NO_WRAP);
                            } else if (i < size) {
                                bytes = Base64Utils.decode(entry.getValue().getBase64(), Base64.NO_WRAP);
                            }
                            // Entries left out by the rule above, or whose decode yields null,
                            // produce no file.
                            if (bytes == null) {
                                continue;
                            }
                            InputStream inputStream = new ByteArrayInputStream(bytes);
                            File imageFile = createTempImageFile();
                            OutputStream outputStream = new FileOutputStream(imageFile);
                            byte[] buffer = new byte[1024];
                            int bytesRead;
                            // Copies in 1024-byte chunks. Any IOException thrown inside map ends
                            // the stream in onError, which dismisses loading and shows an error
                            // toast.
                            while ((bytesRead = inputStream.read(buffer)) != -1) {
                                outputStream.write(buffer, 0, bytesRead);
                            }
                            inputStream.close();
                            outputStream.close();
                            files.add(imageFile);
                        }
                        return files;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<File>>() {
                        @Override
                        public void onNext(@NonNull List<File> files) {
                            // An empty list still reaches uploadImages, which then sends only the
                            // form fields.
                            uploadImages(files);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LoadingDialog.dismiss2();
                            ToastUtils.showResToast(VideoVerifyActivity2.this, R.string.unknown_error, Toast.LENGTH_SHORT);
                        }
                    });
        } else {
            LoadingDialog.dismiss2();
            ToastUtils.showResToast(this, R.string.unknown_error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Prefers the external cache dir and uses the internal cache when the external one is
     * unavailable (null). The name is a decoded prefix, the current milliseconds and a decoded
     * suffix added by DecodedAppender.
     */
    public final File createTempImageFile() {
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        StringDecoder decoder = DecoderHolder.Messages;
        StringBuilder builder = new StringBuilder();
        builder.append(decoder.decodeString(new byte[]{}, new byte[]{})).append(System.currentTimeMillis());
        String fileName = DecodedAppender.appendDecodedAndBuild(decoder, new byte[]{}, new byte[]{}, builder);
        return new File(dir, fileName);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss2();
    }

    /**
     * Parses a decoder-provided string, falling back to false when it does not parse as a boolean.
     */
    public final void initSubmitMode() {
        submitMode = ParseUtils.parseBoolean(DecoderHolder.Messages
        .decodeString(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Every branch sets the view to INVISIBLE, so whatever the mode, status or message, the view
     * stays hidden after each completion.
     */
    public final void updateStatusView(boolean submitMode, FaceStatusNewEnum faceStatusNewEnum, String msg) {
        if (submitMode) {
            if (faceStatusNewEnum == FaceStatusNewEnum.DetectRemindCodeTimeout ||
                    faceStatusNewEnum == FaceStatusNewEnum.FaceLivenessActionCodeTimeout) {
                oPz8xHv6dLr2.setVisibility(View.INVISIBLE);
            } else if (!TextUtils.isEmpty(msg) && msg.contains(getString(R.string.not_detected))) {
                oPz8xHv6dLr2.setVisibility(View.INVISIBLE);
            } else {
                oPz8xHv6dLr2.setVisibility(View.INVISIBLE);
            }
        } else {
            oPz8xHv6dLr2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Button 0 resubmits uploadedUrl when present, otherwise it calls f0. Button 1 finishes the
     * screen.
     */
    public final void showRetryDialog() {
        StringDecoder decoder = DecoderHolder.Messages;
        PopupDialogInfo info = new PopupDialogInfo.Builder()
                .setCanClose(true)
                .setTitle(getString(R.string.video_verify))
                .setContent(getString(R.string.are_you_want_to_reverfy))
                .addButton(decoder.decodeString(new byte[]{}, new byte[]{}), "")
                .addButton(decoder.decodeString(new byte[]{}, new byte[]{}), "")
                .build();
        PopupDialog.showPopupWithListener(getSupportFragmentManager(), info, new app.dialog.PopupDialog.Listener() {
            @Override
            public void onButtonClick(int buttonIndex, String s) {
                if (buttonIndex == 0) {
                    if (TextUtils.isEmpty(uploadedUrl)) {
                        f0();
                    } else {
                        submitImageUrls(Collections.singletonList(uploadedUrl));
                    }
                } else if (buttonIndex == 1) {
                    finish();
                }
            }
        });
    }

    /**
     * Sends two fixed parameters, the second with an empty value, straight to submitParams without
     * uploading any image.
     */
    public final void submitVerifyInfo() {
        StringDecoder decoder = DecoderHolder.Messages;
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put(decoder.decodeString(new byte[]{}, new byte[]{}), decoder.decodeString(new byte[]{}, new byte[]{}));
        paramMap.put(decoder.decodeString(new byte[]{}, new byte[]{}), "");
        presenter.submitParams(paramMap);
    }

    /**
     * Builds the form fields from the StringTable key and value after PayloadBuilder.joinEntries,
     * then adds one part per file. Every file part uses the same field name and a decoder-provided
     * media type. Only the parts list is passed on, so the presenter builds its own request around
     * them.
     */
    public final void uploadImages(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(StringTable.uploadParamKey, StringTable.uploadParamValue);
        Map<String, String> params = PayloadBuilder.joinEntries(paramsMap);
        for (Map.Entry<String, String> item : params.entrySet()) {
            builder.addFormDataPart(item.getKey(), item.getValue());
        }
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            RequestBody fileBody = RequestBody.create(MediaType.parse(DecoderHolder.Messages
            .decodeString(new byte[]{}, new byte[]{})), file);
            builder.addFormDataPart(StringTable.uploadFileField, file.getName(), fileBody);
        }
        // Building the body here serves only to collect the parts in the order they were added.
        List<MultipartBody.Part> imageParts = builder.build().parts();
        LoadingDialog.show(this);
        presenter.uploadParts(imageParts);
    }

    /**
     * A null or empty list returns at once, without touching the loading dialog.
     */
    public final void submitImageUrls(List<String> imgUrlList) {
        if (imgUrlList == null || imgUrlList.isEmpty()) {
            return;
        }
        StringDecoder decoder = DecoderHolder.Messages;
        HashMap<String, String> params = new HashMap<>();
        params.put(decoder.decodeString(new byte[]{}, new byte[]{}), decoder.decodeString(new byte[]{}, new byte[]{}));
        StringBuilder imgUrls = new StringBuilder();
        // Each URL is followed by the separator, and the final character is then deleted. With a
        // one-character separator s, ["a","b"] becomes "asbs" and then "asb".
        for (int i = 0; i < imgUrlList.size(); i++) {
            imgUrls.append(imgUrlList.get(i)).append(DecoderHolder.Messages
            .decodeString(new byte[]{-102}, new byte[]{}));
        }
        if (imgUrls.length() > 0) {
            imgUrls.deleteCharAt(imgUrls.length() - 1);
        }
        params.put(DecoderHolder.Messages
        .decodeString(new byte[]{}, new byte[]{}), String.valueOf(imgUrls));
        presenter.submitParams(params);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onResponse(ApiResponse<JsonElement> response) {
        // The response is handled only when the application is a BaseApplication; otherwise it is
        // ignored.
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).handleJsonResult(this, response);
        }
    }
}
