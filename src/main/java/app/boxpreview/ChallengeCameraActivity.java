/*
 * Runs a camera screen for a photo challenge. initView reads the launch extras, wires the buttons
 * and asks for camera permission. Once permission is granted, startCamera gets the CameraX
 * provider and bindCameraUseCases binds preview and capture to the activity lifecycle. When no box
 * id was passed, a shuffle animation driven by handleMessage cycles through the supplied contents
 * to pick a challenge. takePhoto saves to a file that PhotoCaptureCallback then displays, and
 * sending compresses that file off the main thread. The result either opens a publish screen or
 * goes to the presenter for upload, and finish releases the camera and the capture executor.
 */
package app.boxpreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import app.ui.DecodedAppender;

import com.google.common.util.concurrent.ListenableFuture;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ThrowablePrinter;

import reactive.GeocodeSource;

import app.binding.PhotoChallengeBoxBinding;

import app.dialog.RatingDialog;

import app.presenter2.QuestPresenter;

import decoding.DecoderHolder;
import contract.QuestView;

import app.event.BoxIdEvent;
import app.event.MessageActionEvent;
import app.event.MessageActionEvent2;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import listener.SingleClickListener;

import rx.SchedulerProvider;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.libpag.PAGFile;

public class ChallengeCameraActivity extends BaseActivity<QuestPresenter> implements QuestView,
        Handler.Callback {

    /**
     * Candidate challenges from the launch intent; startPelnoVelAnimation shuffles this list in
     * place, so currentIndex always refers to the shuffled order.
     */
    public final ArrayList<ParcelableContent> contents = new ArrayList<>();
    public final String timestampPattern = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Single thread on which CameraX delivers PhotoCaptureCallback results; it is shut down in
     * finish, so captures cannot be queued after the screen closes.
     */
    public final ExecutorService captureExecutor = Executors.newSingleThreadExecutor();
    /**
     * Toggled by the switch-camera button and read by bindCameraUseCases when it builds the
     * selector.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;
    public ImageCapture imageCapture;
    public Preview preview;
    public ProcessCameraProvider cameraProvider;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public String toAccountId;
    public String boxId;
    /**
     * -1 means the animation has not landed on a challenge yet; the send handler only copies a
     * title when this is a valid index into contents.
     */
    public int currentIndex = -1;
    /**
     * Set by takePhoto before capture starts and cleared by resetToInitial; while null, the send
     * button does nothing.
     */
    public File photoFile;
    public String challengeTitle;
    public Handler progressHandler;
    /**
     * Milliseconds of shuffle animation so far, advanced in 333 ms steps by handleMessage and
     * reset to 0 by startPelnoVelAnimation.
     */
    public int elapsedMs;
    public String otherUrl;
    /**
     * Passed to the permission dialog; onActivityResult compares against the literal 11, so both
     * must change together.
     */
    public final int requestCode = 11;

    public String from;
    public PhotoChallengeBoxBinding binding;

    @Override
    public QuestPresenter createPresenter() {
        return new QuestPresenter(this);
    }

    @Override
    public View createContentView() {
        binding = PhotoChallengeBoxBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Bound to the main looper with this activity as callback, so handleMessage runs on the UI
        // thread and may touch views directly.
        progressHandler = new Handler(getMainLooper(), this);
        toAccountId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        boxId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        otherUrl = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        challengeTitle = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        from = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // Cleared before refilling so the list only holds what this intent carried.
        contents.clear();
        if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))){
            List<ParcelableContent> list = getIntent().getParcelableArrayListExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (list != null) {
                contents.addAll(list);
            }
        }
        // A box id marks the box mode; the report is sent only in that mode.
        if (boxId != null){
            ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        }

        binding.titleLayout.closeButton.setOnClickListener(view -> ChallengeCameraActivity.this.finish());
        binding.titleLayout.closeButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_close_normal_white, 0, 0, 0);
        binding.titleLayout.titleText.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.titleLayout.titleText.setTextAppearance(this, R.style.text_style_font_weight_900);
        binding.titleLayout.titleText.setTypeface(Typeface.createFromAsset(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        binding.titleLayout.titleText.setTextColor(Color.WHITE);
        binding.titleLayout.tipText.setVisibility(View.INVISIBLE);
        binding.titleLayout.tipText.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.tipText.setTextColor(Color.WHITE);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_photo_challenge_tag, null);
        // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
        // variant above, so the icon is sized here to a 24 dp square first.
        int size = (int) DisplayUtils.dpToPx(this, 24f);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
        }
        binding.changeText.setCompoundDrawables(drawable, null, null, null);
        // The tip text, shown only while reviewing a captured photo, acts as a retake button.
        binding.titleLayout.tipText.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                resetToInitial();
            }
        });
        binding.captureText.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                takePhoto();
            }
        });
        // The target lens is checked before lensFacing flips. If it is missing, a toast is shown
        // and the current lens is kept. If hasCamera throws, lensFacing has not changed yet and
        // nothing is rebound.
        binding.changeCameraIcon.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                if (cameraProvider != null) {
                    try {
                        if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                            if (!cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                                ToastUtils.showToast(ChallengeCameraActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                                return;
                            }
                            lensFacing = CameraSelector.LENS_FACING_FRONT;
                        } else {
                            if (!cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                                ToastUtils.showToast(ChallengeCameraActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                                return;
                            }
                            lensFacing = CameraSelector.LENS_FACING_BACK;
                        }
                        // Rebinding is needed because the selector built in bindCameraUseCases
                        // reads lensFacing only at bind time.
                        bindCameraUseCases();
                    } catch (CameraInfoUnavailableException ignored) {}
                }
            }
        });


        // Uses a longer 1200 ms interval than the other buttons, since each accepted tap starts a
        // compress-and-upload.
        binding.sendText.setOnClickListener(new SingleClickListener(1200) {
            @Override
            public void onSingleClick(View v) {
                if (photoFile == null) return;
                ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);

                // Without a box id, the title comes from the card the shuffle stopped on. For
                // example, with 3 contents and currentIndex 2, contents.get(2) supplies it.
                if (boxId == null && currentIndex > -1 && currentIndex < contents.size()){
                    challengeTitle = contents.get(currentIndex).getContent();
                }

                compressAndUpload();

            }
        });

        binding.changeText.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);

                startPelnoVelAnimation();
            }
        });



        // This animation plays over the challenge text while handleMessage is shuffling.
        PAGFile pagFile = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.randomPag.setComposition(pagFile);

        // Permission is requested last because startCamera and refreshPreviewState touch views
        // that must already be wired.
        requestCameraPermission();
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // Sizes the status spacer to the top system-bar inset so the title row sits below it.
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        binding.statusView.getLayoutParams().height = statusBars.top;
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    /**
     * Unbinds the camera, detaches the preview surface, cancels a pending provider lookup and
     * stops the capture executor before closing. onBoxSelected and the publish path also end
     * through here, so the cleanup runs on every close.
     */
    @Override
    public void finish() {
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (preview != null) {
            preview.setSurfaceProvider(null);
        }
        if (cameraProviderFuture != null && !cameraProviderFuture.isCancelled()) {
            cameraProviderFuture.cancel(true);
        }
        if (captureExecutor != null && !captureExecutor.isShutdown()) {
            captureExecutor.shutdownNow();
        }
        super.finish();
    }

    // Shows a new challenge every 333 ms until 2 s have passed, then reveals the capture controls
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Trace: messages arrive at elapsed 0, 333, … 1998, which gives seven updates with index 0
        // to 6. The next message arrives at 2331 ≥ 2000 and reveals the controls. With 4 contents,
        // the last update leaves currentIndex 6 % 4 = 2.
        if (msg.what == 0) {
            if (elapsedMs >= 2000) {
                binding.changeText.setVisibility(View.VISIBLE);
                binding.randomPag.setVisibility(View.GONE);
                binding.captureLayout.setVisibility(View.VISIBLE);
                binding.randomPag.stop();
            } else {
                int index = elapsedMs / 333;
                // With an empty list, only the timer advances and currentIndex stays -1.
                if (!contents.isEmpty()) {
                    currentIndex = index % contents.size();
                    binding.challengeContent.setText(contents.get(currentIndex).getContent());
                }
                progressHandler.sendEmptyMessageDelayed(0, 333);
                elapsedMs += 333;
            }
        }
        return false;
    }

    /**
     * One permission is always requested and a second only below API 33. If both are already held,
     * the camera starts at once. Otherwise the RxPermissions result is observed on the main thread
     * and disposed on destroy. A denial opens a dialog whose result brings control back through
     * onActivityResult.
     */
    private void requestCameraPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        if (PermissionHelper.hasPermissions(this, permissions.toArray(new String[0]))) {
            startCamera();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(permissions.toArray(new String[0]))
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                            .from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(granted -> {
                        if (granted) {
                            startCamera();
                        } else {
                            AppUtils.showUntitledDialog(this, false, requestCode);
                        }
                    }, new ThrowablePrinter(0));
        }
    }

    private void startCamera() {
        // The existing future is reused unless finish has cancelled it.
        if (cameraProviderFuture == null || cameraProviderFuture.isCancelled()) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(this.getApplicationContext());
        }
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                // Binding is posted to the root view, so it runs in a later main-thread pass
                // rather than inside the future's listener.
                binding.rootView.post(this::bindCameraUseCases);
            } catch (ExecutionException executionException) {
            } catch (InterruptedException interruptedException) {
            }
        }, ContextCompat.getMainExecutor(this));
        // Runs right away without waiting for the provider, so the shuffle or the fixed title
        // shows while the camera is still starting.
        refreshPreviewState();
    }

    /**
     * In box mode, the passed title is shown with the capture controls and no change option.
     * Otherwise, a shuffle picks the challenge.
     */
    private void refreshPreviewState() {
        if (boxId != null) {
            binding.challengeContent.setText(challengeTitle);
            binding.captureLayout.setVisibility(View.VISIBLE);
            binding.randomPag.setVisibility(View.GONE);
            binding.changeText.setVisibility(View.GONE);
        } else {
            startPelnoVelAnimation();
        }
    }

    /**
     * The preview and capture use cases are created once and reused on lens switches. The
     * preview's surface is detached first and reattached only after the new binding succeeds. The
     * capture rotation is fixed at first creation, falling back to ROTATION_270 when the preview
     * view has no display yet.
     */
    private void bindCameraUseCases() {
        if (preview == null) {
            preview = new Preview.Builder().build();
        } else {
            preview.setSurfaceProvider(null);
        }
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(lensFacing)
                .build();
        if (imageCapture == null) {
            int rotation = (binding.preview.getDisplay() != null) ? binding.preview.getDisplay().getRotation() : Surface.ROTATION_270;
            imageCapture = new ImageCapture.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                    .setTargetRotation(rotation)
                    .build();
        }
        // Clears the previous binding so that switching lens replaces the old camera rather than
        // binding the same use cases twice.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview);
        preview.setSurfaceProvider(binding.preview.getSurfaceProvider());
    }

    /**
     * Same as startWithSource with an empty source tag.
     */
    public static void start(Context context, ArrayList<ParcelableContent> contents, String toAccountId, String boxId, String challengeTitle, String otherUrl) {
        startWithSource(context, contents, toAccountId, boxId, challengeTitle, otherUrl, "");
    }

    /**
     * Contents are only added when non-empty, box id and other URL only when boxId is non-null,
     * and the title only when non-empty. Absent extras read back as null in initView, and a null
     * box id puts the screen into shuffle mode.
     */
    public static void startWithSource(Context context, ArrayList<ParcelableContent> contents, String toAccountId, String boxId, String challengeTitle, String otherUrl, String from) {
        Intent intent = new Intent(context, ChallengeCameraActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toAccountId);
        if (CollectionUtils2.isNotEmpty(contents)) {
            intent.putParcelableArrayListExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), contents);
        }
        if (boxId != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), boxId);
        }
        if (boxId != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), otherUrl);
        }
        if (!TextUtils.isEmpty(challengeTitle)) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), challengeTitle);
        }
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), from);

        context.startActivity(intent);
    }

    /**
     * Does nothing until bindCameraUseCases has created imageCapture. photoFile is assigned before
     * capture because PhotoCaptureCallback reads it. The loading indicator shown here is hidden by
     * that callback on success or error.
     */
    private void takePhoto() {
        if (imageCapture == null) return;
        photoFile = createPhotoFile();
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
        showLoading();
        imageCapture.takePicture(
                outputOptions,
                captureExecutor,
                new PhotoCaptureCallback(ChallengeCameraActivity.this)
        );
    }

    /**
     * Builds a timestamped file in a cache subdirectory. External cache is preferred, with
     * internal cache used when the external one is null or missing.
     */
    private File createPhotoFile() {
        String timeStamp = new SimpleDateFormat(timestampPattern, Locale.ENGLISH).format(System.currentTimeMillis());
        File dir = getExternalCacheDir();
        if (dir == null || !dir.exists()) {
            dir = getCacheDir();
        }
        File subDir = new File(dir, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (!subDir.exists()) {
            subDir.mkdirs();
        }
        StringBuilder builder = new StringBuilder(timeStamp);
        // The file name is the timestamp with further text appended to the same builder by
        // DecodedAppender.
        return new File(subDir, DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, builder));
    }

    /**
     * Returns from photo review to the live preview and drops the captured file, so send is
     * blocked until a new photo is taken.
     */
    private void resetToInitial() {
        binding.titleLayout.closeButton.setVisibility(View.VISIBLE);
        binding.titleLayout.tipText.setVisibility(View.INVISIBLE);
        binding.sendText.setVisibility(View.GONE);
        binding.captureLayout.setVisibility(View.VISIBLE);
        binding.preview.setVisibility(View.VISIBLE);
        binding.picture.setVisibility(View.GONE);
        // The change option is offered only when no title is set, matching refreshPreviewState's
        // box-mode layout.
        if (TextUtils.isEmpty(challengeTitle)){
            binding.changeText.setVisibility(View.VISIBLE);
        } else {
            binding.changeText.setVisibility(View.GONE);
        }
        photoFile = null;
    }

    /**
     * Registers two handlers that react only to the PelnoVel action type. One shows the rating
     * dialog. The other retries compressAndUpload while a captured file still exists on disk.
     */
    @Override
    public void initData() {
        EventBus.registerEventActivity(this, new EventHandler<MessageActionEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent2 data) {
                if (data != null && data.getActionType() == RatingActionType.PelnoVel.ordinal()) {
                    RatingDialog.showWithoutMessage(getSupportFragmentManager(), data.getActionType());
                }
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<MessageActionEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent data) {
                if (data != null && data.getActionType() == RatingActionType.PelnoVel.ordinal()) {
                    if (photoFile != null && photoFile.isFile()) {
                        compressAndUpload();
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11 matches the requestCode given to the permission dialog; on return, the permission
        // check runs again.
        if (requestCode == 11){
            requestCameraPermission();
        }
    }

    @Override
    public void onBackPressed() {
        // The close button is invisible only during photo review (set by PhotoCaptureCallback), so
        // back returns to the preview instead of leaving.
        if (binding.titleLayout.closeButton.getVisibility() == View.INVISIBLE) {
            resetToInitial();
        }else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the capture controls, shuffles the list so each run differs, resets the timer and
     * index, and sends the first message at once. handleMessage ends the run after about 2 s.
     */
    private void startPelnoVelAnimation() {
        binding.captureLayout.setVisibility(View.GONE);
        Collections.shuffle(contents);
        elapsedMs = 0;
        currentIndex = -1;
        progressHandler.sendEmptyMessage(0);
        binding.randomPag.setVisibility(View.VISIBLE);
        binding.changeText.setVisibility(View.GONE);
        binding.randomPag.play();
    }

    /**
     * Compresses synchronously through Luban's get into targetDir; it must run off the main
     * thread, as compressAndUpload arranges.
     */
    private static List<File> compressImage(ChallengeCameraActivity activity, String targetDir, File file) throws IOException {
        Luban.Builder builder = Luban.with(activity);
        builder.load(file);
        builder.setTargetDir(targetDir);
        return builder.get();
    }

    /**
     * Compresses on the io scheduler and handles the result on the main thread, disposed on
     * destroy. Without a box id, the first compressed file goes into a draft for the publish
     * screen and this activity closes. With a box id, the file goes to presenter.uploadFile, and
     * the loading indicator is not hidden here. An empty result or an error only hides loading.
     */
    private void compressAndUpload() {
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = getCacheDir();
        }
        // Resolved to a plain path on the main thread before the work moves to the io scheduler.
        final String cacheDir = externalCacheDir.getAbsolutePath();

        showLoading();
        io.reactivex.rxjava3.core.Flowable<List<File>> source = GeocodeSource.just(photoFile)
                .observeOn(Schedulers.io())
                .map(file -> compressImage(ChallengeCameraActivity.this, cacheDir, file))
                .observeOn(SchedulerProvider.mainThread());
        AutoDisposeConverter<List<File>> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                .from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        converter.apply(source)
                .subscribe(new DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> result) {
                        if (CollectionUtils2.isNotEmpty(result)) {
                            File file = result.get(0);
                            if (TextUtils.isEmpty(boxId)) {
                                hideLoading();
                                TrendDraft trendDraft = new TrendDraft(TrendDraft.TrendType.CHALLENGE, file.getAbsolutePath(), challengeTitle);
                                trendDraft.setFrom(from);
                                TrendPublishActivity.launch(ChallengeCameraActivity.this, trendDraft);
                                finish();
                            } else {
                                presenter.uploadFile(
                                        toAccountId,
                                        boxId,
                                        otherUrl,
                                        DecoderHolder.Messages.decode(new byte[]{-55}, new byte[]{}),
                                        file
                                );
                            }
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBoxSelected(String otherBoxId) {
        // Broadcasts the chosen box id globally and closes; finish also releases the camera.
        EventBus.sendEventGlobal(new BoxIdEvent(otherBoxId));
        finish();
    }
}
