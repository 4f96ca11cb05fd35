/*
 * Shows a bottom-sheet dialog that offers a photo option and a video option, launches a media
 * picker activity for the chosen kind and hands the picked files back to the caller. The static
 * factories store options in the arguments bundle, which onViewCreated reads back into fields
 * before it wires the buttons; setup supplies the enable flags and the receiver id directly on the
 * instance. Picker results arrive through the two launchers and go to handleSelectedImages or
 * handleSelectedVideo, which process them off the main thread. Both end in deliverResult, which
 * posts a fragment result under resultKey and calls chooseListener, and then the dialog dismisses
 * itself. When video is disabled, tapping the video option requests a content dialog from the API
 * instead of opening the picker.
 */
package dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import app.base.BaseDialogFragment;
import app.dialog.BottomDialogFragment;
import app.callback.ResultListener;
import app.config3.StringTable;
import app.http.ApiResponse;
import listener.SingleClickListener;
import picker.PickerBuilder;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import rx.SchedulerProvider;
import decoding.Messages;

import api.ApiClient;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.calvodor.nayo.R;
import com.calvodor.nayo.imagepicker.RedBookPresenter;
import com.calvodor.nayo.lib.mvp.ApiObserver;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ImageUtils2;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.ContentDialogInfo;
import com.calvodor.nayo.model.MediaItem;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.ClickIntervalGuard;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.RequestBody;

/**
 * @description: 底部弹窗
 */
public class SpicyPickerDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Key under which results are posted when a factory gets no key of its own; create,
     * createWithMax and createDefault pass it.
     */
    public static final String defaultResultKey = Messages.decoder.decode(new byte[]{}, new byte[]{});
    /**
     * Static, so every instance in the process shares it; set true when picked media starts
     * processing and reset to false by both dismiss overrides.
     */
    public static final AtomicBoolean processing = new AtomicBoolean(false);

    /**
     * Set through setup; when false the photo option ignores taps, and the flag also sets the
     * option's selected state.
     */
    public boolean photoEnabled = true;
    /**
     * When false the video option sends a content request for receiverId instead of opening the
     * picker, unless videoUrl is set.
     */
    public boolean videoEnabled = true;
    public String receiverId;
    /**
     * Starts at 9, but onViewCreated overwrites it from the arguments, so a setMaxCount call made
     * before the view exists is replaced by the factory's stored value.
     */
    public int maxCount = 9;
    public String title;

    /**
     * Replaced in onViewCreated by the key stored in the arguments; deliverResult posts the
     * fragment result under it.
     */
    public String resultKey = Messages.decoder.decode(new byte[]{}, new byte[]{});
    public boolean onlyPhoto = false;
    public boolean canBurn = true;
    /**
     * When non-empty, tapping the video option opens this URL instead of any picker. It can be
     * null after argument parsing, which TextUtils.isEmpty treats as empty.
     */
    public String videoUrl = ""; // 从参数获取
    /**
     * Called in addition to the fragment result on delivery, and its onCancel runs when the picker
     * returns nothing usable.
     */
    public ResultListener chooseListener;

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is created; each launcher forwards its result, with this dialog, to the matching
     * static handler.
     */
    public final ActivityResultLauncher<Intent> photoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handlePhotoResult(SpicyPickerDialog.this, result)
    );

    public final ActivityResultLauncher<Intent> videoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleVideoResult(SpicyPickerDialog.this, result)
    );

    // ==================== 静态工厂方法 ====================
    public static SpicyPickerDialog create(boolean onlyPhoto, boolean canBurn) {
        // Fixes the max count at 9 and passes no video URL.
        return createFull(onlyPhoto, canBurn, 9, null, defaultResultKey);
    }

    public static SpicyPickerDialog createWithMax(boolean onlyPhoto, boolean canBurn, int maxCount) {
        return createFull(onlyPhoto, canBurn, maxCount, null, defaultResultKey);
    }

    /**
     * Identical to createWithMax.
     */
    public static SpicyPickerDialog newInstance(boolean onlyPhoto, boolean canBurn, int maxCount) {
        return createWithMax(onlyPhoto, canBurn, maxCount);
    }

    public static SpicyPickerDialog createWithResult(boolean onlyPhoto, boolean canBurn, String resultKey) {
        return createFull(onlyPhoto, canBurn, 9, null, resultKey);
    }

    public static SpicyPickerDialog createWithMaxAndResult(boolean onlyPhoto, boolean canBurn, int maxCount, String resultKey) {
        return createFull(onlyPhoto, canBurn, maxCount, null, resultKey);
    }

    public static SpicyPickerDialog createWithVideoUrl(boolean onlyPhoto, boolean canBurn, String videoUrl, String resultKey) {
        return createFull(onlyPhoto, canBurn, 9, videoUrl, resultKey);
    }

    /**
     * Each factory ends here; all five options go into the arguments bundle so they are kept when
     * the fragment is recreated, and onViewCreated reads them back. Example: createDefault()
     * stores onlyPhoto false, canBurn true, maxCount 9, the default key and a null URL.
     */
    public static SpicyPickerDialog createFull(boolean onlyPhoto, boolean canBurn, int maxCount, String videoUrl, String resultKey) {
        SpicyPickerDialog dialog = new SpicyPickerDialog();
        Bundle args = new Bundle();
        args.putBoolean(Messages.decoder.decode(new byte[]{}, new byte[]{}), onlyPhoto);
        args.putBoolean(Messages.decoder.decode(new byte[]{}, new byte[]{}), canBurn);
        args.putInt(Messages.decoder.decode(new byte[]{}, new byte[]{}), maxCount);
        args.putString(Messages.decoder.decode(new byte[]{}, new byte[]{}), resultKey);
        args.putString(Messages.decoder.decode(new byte[]{}, new byte[]{}), videoUrl);
        dialog.setArguments(args);
        return dialog;
    }

    public static SpicyPickerDialog createDefault() {
        return createWithResult(false, true, defaultResultKey);
    }

    // 静态访问方法
    public static boolean isPhotoEnabled(SpicyPickerDialog dialog) {
        // The click listeners and result handlers call several of these static accessors and
        // forwarders, passing the dialog explicitly.
        return dialog.photoEnabled;
    }

    public static void callSendToAccount(SpicyPickerDialog dialog, String receiverId, String contentType) {
        dialog.sendToAccount(receiverId, contentType);
    }

    public static String getVideoUrl(SpicyPickerDialog dialog) {
        return dialog.videoUrl;
    }

    public static void deliverResultTo(SpicyPickerDialog dialog, int type, List<MediaItem> fileList) {
        dialog.deliverResult(type, fileList);
    }

    public static boolean isVideoEnabled(SpicyPickerDialog dialog) {
        return dialog.videoEnabled;
    }

    public static void callShowVideoPicker(SpicyPickerDialog dialog) {
        dialog.showVideoPicker();
    }

    public static void callShowPhotoPicker(SpicyPickerDialog dialog) {
        dialog.showPhotoPicker();
    }

    public static String getReceiverId(SpicyPickerDialog dialog) {
        return dialog.receiverId;
    }

    // ==================== 生命周期 ====================
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments are parsed before the buttons are wired because the video option's visibility
        // depends on onlyPhoto.
        super.onViewCreated(view, savedInstanceState);

        // 处理窗口边距
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                // Pads only the bottom of clContent by the system-bar inset; a 48 px navigation
                // bar gives bottom padding 48 and zero on the other sides. Returning the insets
                // unconsumed lets child views still receive them.
                Insets sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                View target = v.findViewById(R.id.clContent);
                if (target != null) {
                    target.setPadding(0, 0, 0, sysBars.bottom);
                }
                return insets;
            }
        });

        // 解析参数（处理所有Bundle参数）
        if (getArguments() != null) {
            // Missing keys fall back to onlyPhoto false, canBurn true and the current maxCount;
            // resultKey and videoUrl become null if their keys are absent.
            onlyPhoto = getArguments().getBoolean(Messages.decoder.decode(new byte[]{}, new byte[]{}), false);
            canBurn = getArguments().getBoolean(Messages.decoder.decode(new byte[]{}, new byte[]{}), true);
            maxCount = getArguments().getInt(Messages.decoder.decode(new byte[]{}, new byte[]{}), maxCount);
            resultKey = getArguments().getString(Messages.decoder.decode(new byte[]{}, new byte[]{}));
            videoUrl = getArguments().getString(Messages.decoder.decode(new byte[]{}, new byte[]{})); // 获取URL
        }

        // 选择图片
        View tvPhotos = view.findViewById(R.id.tv_photos);
        tvPhotos.setOnClickListener(new SingleClickListener(1000) {
            @Override
            public void onSingleClick(View v) {
                // A second interval check through ClickIntervalGuard runs on top of
                // SingleClickListener's own interval; then a disabled photo option drops the tap.
                if (ClickIntervalGuard.isWithinInterval(800)) return;
                if (!isPhotoEnabled(SpicyPickerDialog.this)) return;
                callShowPhotoPicker(SpicyPickerDialog.this);
            }
        });
        tvPhotos.setSelected(photoEnabled);

        // 选择视频
        View tvVideos = view.findViewById(R.id.tv_videos);

        // 动态控制可见性：如果 onlyPhoto 为 true，则隐藏视频选项
        if (onlyPhoto) {
            // GONE rather than INVISIBLE, so the hidden option takes no space.
            tvVideos.setVisibility(View.GONE);
        } else {
            tvVideos.setVisibility(View.VISIBLE);
        }

        tvVideos.setSelected(videoEnabled);
        tvVideos.setOnClickListener(new SingleClickListener(800) {
            @Override
            public void onSingleClick(View v) {
                if (ClickIntervalGuard.isWithinInterval(800)) return;

                // Order matters: a video URL wins over everything, then a disabled video option
                // triggers the content request for receiverId, and only otherwise does the picker
                // open.
                if (!TextUtils.isEmpty(getVideoUrl(SpicyPickerDialog.this))) {
                    ChatNavigator.openUrl(getActivity(), videoUrl, false);
                    return;
                }

                if (!videoEnabled) {
                    sendToAccount(receiverId, Messages.decoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }

                showVideoPicker();
            }
        });

        // 点击关闭
        View ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Uses the state-loss variant, which also clears processing.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Builds a form body from the stored age and sex, each added only when non-empty, plus the
     * content type and receiver id, then sends it on an io thread and handles the reply on the
     * main thread. The subscription is disposed at ON_DESTROY, so a reply that arrives after the
     * dialog is destroyed is dropped. On success with data a BottomDialogFragment is shown through
     * the parent fragment manager; a response with no data shows nothing.
     */
    public final void sendToAccount(String receiverId, String contentType) {
        HashMap<String, String> params = new HashMap<>();

        String age = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_AGE);
        String sex = KeyValueStore.getDefaultInstance().getString(StringTable.KEY_SEX);

        if (!TextUtils.isEmpty(age)) {
            params.put(StringTable.PARAM_AGE, age);
        }
        if (!TextUtils.isEmpty(sex)) {
            params.put(StringTable.PARAM_SEX, sex);
        }

        params.put(Messages.decoder.decode(new byte[]{}, new byte[]{}), contentType);
        params.put(Messages.decoder.decode(new byte[]{}, new byte[]{}), receiverId);
        RequestBody requestBody = ApiClient.createFormBody(params);

        this.showLoading();
        ApiClient.getDefaultInstance().requestContentDialog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<ContentDialogInfo>(SpicyPickerDialog.this,true) {
                    @Override
                    public void onSuccess(ApiResponse<ContentDialogInfo> response) {
                        if (response.getData() != null) {
                            BottomDialogFragment.show(getParentFragmentManager(), response.getData());
                        }
                    }
                });
    }
    // ==================== 其他方法 ====================
    public void setup(boolean photoEnabled, boolean videoEnabled, String recieverId) {
        // These three values live only in fields, not in the arguments, so callers set them on
        // each instance before showing it.
        this.photoEnabled = photoEnabled;
        this.videoEnabled = videoEnabled;
        this.receiverId = recieverId;
    }

    public void setMaxCount(int max) {
        this.maxCount = max;
    }

    public void setTitle(String txt) {
        this.title = txt;
    }

    public void setChooseListener(ResultListener listener) {
        this.chooseListener = listener;
    }

    /**
     * Both dismiss overrides reset processing before closing, so the flag does not stay raised
     * after the dialog goes away.
     */
    @Override
    public void dismiss() {
        processing.set(false);
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        processing.set(false);
        super.dismissAllowingStateLoss();
    }

    /**
     * Accepts MPEG, MP4, AVI and MKV, with no camera entry, four columns, no preview, no
     * compression and a 3:4 aspect. Duration is bounded between 2000 and 31000 - 1 = 30999 in the
     * builder's units. A null intent from the builder means nothing is launched.
     */
    public final void showVideoPicker() {
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.MPEG);
        mimeTypes.add(MimeType.MP4);
        mimeTypes.add(MimeType.AVI);
        mimeTypes.add(MimeType.MKV);

        RedBookPresenter presenter = new RedBookPresenter(false);
        PickerBuilder builder = new PickerBuilder(presenter);
        builder.config.setMaxCount(maxCount);
        builder.config.setShowCamera(false);
        builder.config.setColumnCount(4);
        builder.setMimeTypes(mimeTypes);
        builder.setShowPreview(false);
        builder.setFilterVideo(true);
        builder.setEnableCompress(false);
        builder.setAspectRatio(3, 4);
        builder.setMaxVideoDuration(31000 - 1);
        builder.setMinVideoDuration(2000);

        Intent intent = builder.buildIntent(getActivity());
        if (intent != null) {
            videoLauncher.launch(intent);
        }
    }

    /**
     * Same setup as showVideoPicker but for JPEG, PNG, BMP and WEBP, with the camera entry shown
     * and no duration bounds; maxCount caps how many images can be picked.
     */
    private void showPhotoPicker() {
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        mimeTypes.add(MimeType.BMP);
        mimeTypes.add(MimeType.WEBP);

        RedBookPresenter presenter = new RedBookPresenter(false);
        PickerBuilder builder = new PickerBuilder(presenter);
        builder.config.setMaxCount(maxCount);
        builder.config.setShowCamera(true);
        builder.config.setColumnCount(4);
        builder.setMimeTypes(mimeTypes);
        builder.setShowPreview(false);
        builder.setEnableCompress(false);
        builder.setAspectRatio(3, 4);

        Intent intent = builder.buildIntent(getActivity());
        if (intent != null) {
            photoLauncher.launch(intent);
        }
    }

    // 处理照片结果
    public static void handlePhotoResult(SpicyPickerDialog dialog, ActivityResult result) {
        // Only result code 1433 with a data intent counts as a pick. Any other code, a missing
        // intent or a missing list extra goes to cancel, which notifies chooseListener and
        // dismisses.
        if (result.getResultCode() == 1433 && result.getData() != null) {
            Intent data = result.getData();
            ArrayList<ImageItem> fileList = (ArrayList<ImageItem>) data.getSerializableExtra(Messages.decoder.decode(new byte[]{}, new byte[]{}));
            if (fileList != null) {
                dialog.handleSelectedImages(fileList);
            } else {
                dialog.cancel();
            }
        } else {
            dialog.cancel();
        }
    }

    // 处理视频结果
    public static void handleVideoResult(SpicyPickerDialog dialog, ActivityResult result) {
        // Same checks as handlePhotoResult, but a valid list goes to handleSelectedVideo.
        if (result.getResultCode() == 1433 && result.getData() != null) {
            Intent data = result.getData();
            ArrayList<ImageItem> fileList = (ArrayList<ImageItem>) data.getSerializableExtra(Messages.decoder.decode(new byte[]{}, new byte[]{}));
            if (fileList != null) {
                dialog.handleSelectedVideo(fileList);
            } else {
                dialog.cancel();
            }
        } else {
            dialog.cancel();
        }
    }

    /**
     * Uses the crop URL over the original path when it is present, and copies the size and burn
     * flag into a MediaItem. The items are mapped one by one through BeanSetter on an io thread,
     * collected into one list and delivered as type 0 on the main thread. The error path still
     * delivers the locally built list, so the caller gets a result either way. An empty input
     * produces an empty list, which is still delivered.
     */
    public final void handleSelectedImages(List<ImageItem> fileList) {
        processing.set(true);
        List<MediaItem> mediaItems = new ArrayList<>();
        for (ImageItem item : fileList) {
            String path = item.getPath();
            if (!TextUtils.isEmpty(item.getCropUrl())) {
                path = item.getCropUrl();
            }
            MediaItem media = new MediaItem(path, item.width, item.height);
            media.setBurn(item.isBurn);
            mediaItems.add(media);
        }

        // Each path that hides loading also dismisses, in both onNext and onError.
        this.showLoading();
        Flowable.fromIterable(mediaItems)
                .subscribeOn(Schedulers.io())
                .map(new BeanSetter(this))
                .toList()
                .toObservable()
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<MediaItem>>() {
                    @Override
                    public void onNext(@NonNull List<MediaItem> mediaItems) {
                        hideLoading();
                        deliverResultTo(SpicyPickerDialog.this, 0, mediaItems);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        hideLoading();
                        deliverResultTo(SpicyPickerDialog.this, 0, mediaItems);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Writes into the external cache dir, falling back to the internal cache when that is null,
     * with Luban's ignoreBy threshold set to 500. The path is replaced by the first output file,
     * if there is one. An exception, or a missing context, leaves the item unchanged, and the same
     * object is returned either way.
     */
    public static MediaItem compressImage(SpicyPickerDialog dialog, MediaItem mediaItem) {
        if (dialog.getContext() != null) {
            try {
                File destDir = dialog.getContext().getExternalCacheDir();
                if (destDir == null) {
                    destDir = dialog.getContext().getCacheDir();
                }
                top.zibin.luban.Luban.Builder builder = top.zibin.luban.Luban.with(dialog.getContext());
                builder.ignoreBy(500);
                builder.setTargetDir(destDir.getAbsolutePath());
                builder.load(mediaItem.getPath());
                ArrayList<File> results = (ArrayList<File>) builder.get();
                if (!results.isEmpty()) {
                    mediaItem.setPath(results.get(0).getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mediaItem;
    }

    // 生成视频缩略图
    public void handleSelectedVideo(@Nullable List<ImageItem> fileList) {
        // A null or empty list returns at once without dismissing or notifying chooseListener.
        // Only the first item is used, even when more were picked.
        if (fileList == null || fileList.isEmpty()) return;
        processing.set(true);
        ImageItem file = fileList.get(0);
        List<MediaItem> mediaItems = new ArrayList<>();
        MediaItem media = new MediaItem(TextUtils.isEmpty(file.getCropUrl()) ? file.getPath() : file.getCropUrl(), file.width, file.height);
        media.setBurn(file.isBurn);
        mediaItems.add(media);

        this.showLoading();
        // concatMap keeps the items in order. A generateThumbnail error reaches onError, which
        // shows its message as a toast and dismisses without calling deliverResult or
        // chooseListener.
        Flowable.fromIterable(mediaItems)
                .subscribeOn(Schedulers.io())
                .concatMap(imageItem -> generateThumbnail(SpicyPickerDialog.this, imageItem))
                .toList()
                .toObservable()
                .observeOn(SchedulerProvider.mainThread())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<List<MediaItem>>() {
                    @Override
                    public void onNext(List<MediaItem> localMedia) {
                        hideLoading();
                        deliverResultTo(SpicyPickerDialog.this, 1, localMedia);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        ToastUtils.showToast(getContext(), throwable.getMessage(), 0);
                        hideLoading();
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 生成缩略图
    public static Publisher<MediaItem> generateThumbnail(SpicyPickerDialog dialog, MediaItem mediaItem) throws IOException {
        // Reads the frame at time 0, saves it as a JPEG in the cache dir (external, else internal)
        // and sets the thumbnail path on the same item. A missing path, a missing context, a null
        // frame or any exception becomes an error Flowable rather than a thrown exception. Once
        // the retriever is created, finally releases it on every path.
        String path = mediaItem.getPath();
        if (path == null || dialog.getContext() == null) {
            return Flowable.error(new Throwable(Messages.decoder.decode(new byte[]{}, new byte[]{})));
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if (bitmap == null) {
                return Flowable.error(new Throwable(Messages.decoder.decode(new byte[]{}, new byte[]{})));
            }

            File destDir = dialog.getContext().getExternalCacheDir();
            if (destDir == null) {
                destDir = dialog.getContext().getCacheDir();
            }
            // The file name comes from the source path's hashCode, so the same video path always
            // maps to the same thumbnail name; a negative hash puts a minus sign in the name.
            String thumbPath = destDir.getPath() + Messages.decoder.decode(new byte[]{97}, new byte[]{}) +
                    mediaItem.getPath().hashCode() + Messages.decoder.decode(new byte[]{}, new byte[]{});
            ImageUtils2.saveJpegToFile(bitmap, thumbPath);
            mediaItem.setThumbnailPath(thumbPath);
            return Flowable.just(mediaItem);
        } catch (Exception e) {
            return Flowable.error(new Throwable(Messages.decoder.decode(new byte[]{}, new byte[]{})));
        } finally {
            retriever.release();
        }
    }

    /**
     * Posts the list and type under resultKey on the parent fragment manager; the shown callers
     * use 0 for images and 1 for video. chooseListener is then called if set, so a caller can
     * receive both.
     */
    public final void deliverResult(int type, List<MediaItem> fileList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Messages.decoder.decode(new byte[]{}, new byte[]{}), (Serializable) fileList);
        bundle.putInt(Messages.decoder.decode(new byte[]{}, new byte[]{}), type);
        getParentFragmentManager().setFragmentResult(resultKey, bundle);
        if (chooseListener != null) {
            chooseListener.onResult(type, fileList);
        }
    }

    /**
     * Tells chooseListener before dismissing; with no listener it only dismisses.
     */
    public final void cancel() {
        if (chooseListener != null) {
            chooseListener.onCancel();
        }
        dismissAllowingStateLoss();
    }

    // ==================== 重写方法 ====================
    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onViewCreated looks up tv_photos, tv_videos, iv_close and clContent in this layout.
        return inflater.inflate(R.layout.dialog_choose_pic_video, container, false);
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        // Full width, content height, anchored to the bottom, and a tap outside cancels.
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        setStatusBarAppearance(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle has to run before the dialog is created, so it is set here and not in
        // setupWindow.
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_bottom_slide);
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns no presenter; sendToAccount calls ApiClient directly.
        return null;
    }
}
