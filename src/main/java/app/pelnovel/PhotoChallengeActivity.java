/*
 * Runs a photo challenge screen: it requests the permissions listed in checkPermissions, opens a
 * CameraX preview, lets the user capture a picture, then compresses it and hands it to the
 * presenter to send to toAccountId. When no IMMessage is supplied, a Handler-driven loop shuffles
 * the supplied challenge texts and cycles through them before the capture controls appear; with a
 * message, the given title is shown directly. Control flows checkPermissions → initCamera →
 * bindCamera, and takePhoto writes photoFile, after which PhotoCaptureCallback switches the layout
 * to review. The camera fields, lensFacing and photoFile are shared across these steps, and finish
 * releases the camera objects.
 */
package app.pelnovel;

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

import com.google.common.util.concurrent.ListenableFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.PelnoVelType;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.im.attachment.PhotoChallengeAttachment;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.MvpView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.DisplayUtils;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.lib.util.ToastUtils;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.model.ChatMessage;
import com.calvodor.nayo.model.ParcelableContent;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ThrowablePrinter;

import listener.SingleClickListener;

import contract.PhotoUploadListener;

import app.binding.PhotoChallengeBinding;

import decoding.DecoderHolder;

import app.dialog.RatingDialog;

import app.event.DataEvent;
import app.event.MessageActionEvent;
import app.event.MessageActionEvent2;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.chat.presenter.PhotoChallengePresenter;

import reactive.GeocodeSource;

import rx.SchedulerProvider;

import app.ui.DecodedAppender;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.libpag.PAGFile;

import top.zibin.luban.Luban;

public class PhotoChallengeActivity extends BaseActivity<PhotoChallengePresenter> implements PhotoUploadListener, Handler.Callback {

    public PhotoChallengeBinding binding;

    /**
     * Non-null when the screen answers an existing challenge message; this decides whether the
     * title comes from the intent or from the cycling texts, and it supplies the UUID sent with
     * the photo.
     */
    public IMMessage message;

    /**
     * Target of the latest capture. takePhoto sets it before the picture is written and
     * showCameraView clears it, so the send paths check it first.
     */
    public File photoFile;

    public String toAccountId;
    public String challengeTitle;
    /**
     * Candidate challenge texts from the intent. startAnimation shuffles the list in place, so an
     * index into it only holds for the latest shuffle.
     */
    public final ArrayList<ParcelableContent> contents = new ArrayList<>();
    public int animationElapsed;
    /**
     * -1 while no text has been picked; otherwise the index in contents of the text on screen,
     * which tvSend later copies into challengeTitle.
     */
    public int currentIndex = -1;
    public Handler animationHandler;

    public ImageCapture imageCapture;
    public Preview preview;
    /**
     * Requested once in initCamera and cancelled in finish; the listener in initCamera checks for
     * cancellation before using it.
     */
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    public final String timestampPattern = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    /**
     * Single thread on which CameraX delivers capture callbacks; finish shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    @CameraSelector.LensFacing
    public int lensFacing = CameraSelector.LENS_FACING_BACK;

    public ProcessCameraProvider cameraProvider;
    /**
     * Passed to the dialog shown on denial; onActivityResult re-runs checkPermissions when a
     * result arrives with this code.
     */
    public final int permissionRequestCode = 11;

    /**
     * Builds the intent that initView reads back. The contents, message and title extras are only
     * added when non-empty or non-null, so initView has to cope with each of them being absent.
     */
    public static void launch(Context context,
                              ArrayList<ParcelableContent> contents,
                              String toAccountId,
                              IMMessage message,
                              String challengeTitle) {
        Intent intent = new Intent(context, PhotoChallengeActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), toAccountId);
        if (CollectionUtils2.isNotEmpty(contents)) {
            intent.putParcelableArrayListExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), contents);
        }
        if (message != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        }
        if (!TextUtils.isEmpty(challengeTitle)) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), challengeTitle);
        }
        context.startActivity(intent);
    }

    /**
     * 检查权限
     */
    public final void checkPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // The second permission is requested only on API levels below 33.
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // If every permission is already granted, the camera starts without prompting; otherwise
        // RxPermissions asks and emits one combined result, and the subscription is disposed on
        // ON_DESTROY.
        if (PermissionHelper.hasPermissions(this, permissions.toArray(new String[0]))) {
            initCamera();
        } else {
            new RxPermissions(this).request(permissions.toArray(new String[0])).observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(granted -> {
                        if (granted) {
                            initCamera();
                        } else {
                            // On denial a dialog is shown with permissionRequestCode; its result
                            // comes back through onActivityResult, which checks again.
                            AppUtils.showUntitledDialog(PhotoChallengeActivity.this, false, permissionRequestCode);
                        }
                    }, new ThrowablePrinter(0));
        }
    }

    /**
     * With a message, the known title is shown and capture is available at once; without one, the
     * random-text animation runs first and reveals the capture controls when it ends.
     */
    public final void showChallengeUi() {
        if (message != null) {
            binding.tvChallengeContent.setText(challengeTitle);
            binding.clCapture.setVisibility(View.VISIBLE);
            binding.pagRandom.setVisibility(View.GONE);
            binding.tvChange.setVisibility(View.GONE);
        } else {
            startAnimation();
        }
    }

    /**
     * 发送挑战结果
     */
    public final void submitPhoto() {
        // Falls back to internal cache when there is no external cache; Luban writes the
        // compressed output into this directory.
        File cacheDir = getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }
        final String outputPath = cacheDir.getAbsolutePath();
        showLoading();
        // Compression runs on the io scheduler, and the result is observed on the main thread and
        // disposed on ON_DESTROY.
        Flowable flowable = GeocodeSource.just(photoFile)
                .schedule(Schedulers.io())
                .map(file -> {
                    Luban.Builder builder = Luban.with(PhotoChallengeActivity.this);
                    builder.load(file);
                    builder.setTargetDir(outputPath);
                    return builder.get();
                })
                .observeOn(SchedulerProvider.mainThread());
        AutoDisposeConverter<List<File>> converter = AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY));
        converter.apply(flowable)
                .subscribe(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<File>>() {
                    @Override
                    public void onNext(List<File> files) {
                        // Only the first compressed file is sent; an empty result just hides the
                        // loading. When there is no message, an empty message id is passed.
                        if (CollectionUtils2.isNotEmpty(files)) {
                            String messageId = message != null ? message.getUuid() : "";
                            presenter.sendPhotoChallenge(toAccountId, PelnoVelType.PHOTO_CHALLENGE, files.get(0), messageId, challengeTitle);
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error only hides the loading; photoFile is kept, so pressing send
                        // again retries.
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public PhotoChallengePresenter createPresenter() {
        return new PhotoChallengePresenter((MvpView) this);
    }

    @Override
    public View createContentView() {
        binding = PhotoChallengeBinding.inflate(getLayoutInflater(), null, false);
        return binding.getRoot();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Handler on the main looper with this activity as its callback, so handleMessage runs the
        // text loop on the UI thread.
        animationHandler = new Handler(getMainLooper(), this);
        toAccountId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        message = (IMMessage) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        challengeTitle = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Cleared before refilling so the list holds only the intent's items.
        contents.clear();
        if (getIntent().hasExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            ArrayList<ParcelableContent> data = getIntent().getParcelableArrayListExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            if (data != null) {
                contents.addAll(data);
            }
        }
        if (message != null) {
            ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        }
        binding.titleLayout.closeText.setOnClickListener(v -> finish());
        binding.titleLayout.closeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_close_normal_white, 0, 0, 0);
        binding.titleLayout.titleText.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.titleLayout.titleText.setTextAppearance(this, R.style.text_style_font_weight_900);
        binding.titleLayout.titleText.setTypeface(Typeface.createFromAsset(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        binding.titleLayout.titleText.setTextColor(Color.WHITE);
        binding.titleLayout.retakeText.setVisibility(View.INVISIBLE);
        binding.titleLayout.retakeText.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.retakeText.setTextColor(Color.WHITE);
        // The tag icon is scaled to a 24dp square. setCompoundDrawables uses these explicit
        // bounds, unlike the intrinsic-bounds call used for the close icon.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.mipmap.icon_photo_challenge_tag, null);
        int dp24 = DisplayUtils.dpToPx(this, 24);
        if (drawable != null) {
            drawable.setBounds(0, 0, dp24, dp24);
        }
        binding.tvChange.setCompoundDrawables(drawable, null, null, null);

        binding.titleLayout.retakeText.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View view) {
                showCameraView();
            }
        });
        binding.tvCapture.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View view) {
                takePhoto();
            }
        });
        // Before flipping lensFacing, checks that the other camera exists and shows a toast
        // otherwise, leaving the lens unchanged. If cameraProvider is still null, the check is
        // skipped, the lens flips, and bindCamera shows its own toast and returns.
        binding.ivChangeCamera.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View view) {
                try {
                    if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                        if (cameraProvider != null && !cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                            ToastUtils.showToast(PhotoChallengeActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                            return;
                        }
                        lensFacing = CameraSelector.LENS_FACING_FRONT;
                    } else {
                        if (cameraProvider != null && !cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                            ToastUtils.showToast(PhotoChallengeActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                            return;
                        }
                        lensFacing = CameraSelector.LENS_FACING_BACK;
                    }
                    bindCamera();
                } catch (CameraInfoUnavailableException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.tvSend.setOnClickListener(new SingleClickListener(500) {
            @Override
            public void onSingleClick(View view) {
                // Nothing can be sent until a capture has set photoFile.
                if (photoFile == null) {
                    return;
                }
                ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                // For a new challenge, the title becomes the text the animation left on screen;
                // the bounds check covers -1 and a list that is empty or shorter than expected.
                if (message == null) {
                    if (currentIndex > -1 && currentIndex < contents.size()) {
                        challengeTitle = contents.get(currentIndex).getContent();
                    }
                }
                submitPhoto();
            }
        });
        binding.tvChange.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View view) {
                ActionHelper.track(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                // Reruns the shuffle loop, so each press can land on a different text.
                startAnimation();
            }
        });
        PAGFile file = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagRandom.setComposition(file);
        // The permission check comes last so every view is configured before initCamera calls
        // showChallengeUi.
        checkPermissions();
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        Insets sys = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // The status spacer takes the height of the top system-bar inset so content sits below it.
        binding.statusView.getLayoutParams().height = sys.top;
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void onPhotoUploaded(String photoUrl) {
        // Only a reply to a photo challenge message opens PagAnimActivity, using the photo URL
        // from the original message's attachment and the other user's nickname when it is known;
        // in every case the activity then finishes.
        if (message != null && message.getAttachment() instanceof PhotoChallengeAttachment) {
            UserInfo userInfo = UserInfoProvider.getUserInfo(toAccountId, true);
            PelnoVelPushMessage pushMessage = new PelnoVelPushMessage();
            pushMessage.setSelfReply(true);
            pushMessage.setPhotoUrl(((PhotoChallengeAttachment) message.getAttachment()).getPhotoUrl());
            if (userInfo != null) {
                pushMessage.setNickName(userInfo.getName());
            }
            PagAnimActivity.launch(this, pushMessage, true);
        }
        finish();
    }

    @Override
    public void finish() {
        // Releases the camera before finishing: unbinds the use cases, detaches the preview
        // surface, cancels the pending provider future so initCamera's listener skips it, and
        // stops the capture executor.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (preview != null) {
            preview.setSurfaceProvider(null);
        }
        if (cameraProviderFuture != null) {
            cameraProviderFuture.cancel(true);
        }
        executor.shutdown();
        super.finish();
    }

    /**
     * Cycles the shuffled challenge texts every 333 ms until 2 seconds have passed.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            // End state: the change button and capture controls appear and the PAG animation
            // stops; no further message is queued, so the loop ends here.
            if (animationElapsed >= 2000) {
                binding.tvChange.setVisibility(View.VISIBLE);
                binding.pagRandom.setVisibility(View.GONE);
                binding.clCapture.setVisibility(View.VISIBLE);
                binding.pagRandom.stop();
            } else {
                // Each tick advances one text. Ticks run at elapsed 0, 333, …, 1998, giving
                // indexes 0 to 6; with 4 texts the last one shows 6 % 4 = 2. The counter then
                // reaches 2331, so the next tick ends the loop.
                final int index = animationElapsed / 333;
                // With no texts, currentIndex stays -1 and the timing still runs to the end state.
                if (!contents.isEmpty()) {
                    currentIndex = index % contents.size();
                    binding.tvChallengeContent.setText(contents.get(currentIndex).getContent());
                }
                animationHandler.sendEmptyMessageDelayed(0, 333);
                animationElapsed = animationElapsed + 333;
            }
        }
        return false;
    }

    /**
     * Resets the counters and queues the first tick at once. Resetting currentIndex means a send
     * before any text is shown keeps the existing challengeTitle.
     */
    public final void startAnimation() {
        binding.clCapture.setVisibility(View.GONE);
        Collections.shuffle(contents);
        animationElapsed = 0;
        currentIndex = -1;
        animationHandler.sendEmptyMessage(0);
        binding.pagRandom.setVisibility(View.VISIBLE);
        binding.tvChange.setVisibility(View.GONE);
        binding.pagRandom.play();
    }

    public final void initCamera() {
        // The future is created only once and reused when permissions are checked again, but each
        // call adds another listener.
        if (cameraProviderFuture == null) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(getApplicationContext());
        }
        cameraProviderFuture.addListener(() -> {
            try {
                // Skips the work if finish has already cancelled the future; bindCamera is posted
                // to the root view's queue instead of being called directly.
                if (cameraProviderFuture != null && !cameraProviderFuture.isCancelled()) {
                    cameraProvider = cameraProviderFuture.get();
                    binding.getRoot().post(this::bindCamera);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
        // Runs right away without waiting for the camera provider.
        showChallengeUi();
    }


    public final void bindCamera() {
        // The Preview is reused across lens switches, and its surface is detached before
        // rebinding.
        if (preview == null) {
            preview = new Preview.Builder().build();
        } else {
            preview.setSurfaceProvider(null);
        }
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        try {
            // A null provider counts as unsupported, so bindCamera returns after a toast before
            // cameraProvider is dereferenced. If the camera info is unavailable, the exception is
            // logged and binding goes on.
            boolean supported = cameraProvider != null && cameraProvider.hasCamera(cameraSelector);
            if (!supported) {
                ToastUtils.showToast(PhotoChallengeActivity.this, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                return;
            }
        } catch (CameraInfoUnavailableException e) {
            e.printStackTrace();
        }
        if (imageCapture == null) {
            // ImageCapture is built once at 4:3 with the preview's display rotation, or
            // ROTATION_270 when the view has no display yet; later lens switches reuse it.
            int rotation = (binding.preview.getDisplay() != null) ? binding.preview.getDisplay().getRotation() : Surface.ROTATION_270;
            imageCapture = new ImageCapture.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).setTargetRotation(rotation).build();
        }

        // Unbinding everything first lets the same imageCapture and preview be bound again to the
        // new selector, tied to this activity's lifecycle.
        cameraProvider.unbindAll();
        cameraProvider.bindToLifecycle(this, cameraSelector, imageCapture, preview);
        preview.setSurfaceProvider(binding.preview.getSurfaceProvider());
    }

    /**
     * 实时相机预览
     */
    public final void showCameraView() {
        binding.titleLayout.closeText.setVisibility(View.VISIBLE);
        binding.titleLayout.retakeText.setVisibility(View.INVISIBLE);
        binding.tvSend.setVisibility(View.GONE);
        binding.clCapture.setVisibility(View.VISIBLE);
        binding.preview.setVisibility(View.VISIBLE);
        binding.ivPicture.setVisibility(View.GONE);
        binding.tvChange.setVisibility(View.VISIBLE);
        // Clearing photoFile turns send into a no-op and drops the reference to the last capture;
        // the file on disk is left as it is.
        photoFile = null;
    }

    public final void takePhoto() {
        // Does nothing until bindCamera has built imageCapture. Each shot gets a new timestamped
        // file, and loading stays visible until PhotoCaptureCallback ends it.
        if (imageCapture != null) {
            photoFile = createPhotoFile();
            ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
            showLoading();
            imageCapture.takePicture(options, executor, new PhotoCaptureCallback(this));
        }
    }

    public final File createPhotoFile() {
        // Formatted with Locale.ENGLISH so the name does not change with the device locale.
        String timestamp = new SimpleDateFormat(timestampPattern, Locale.ENGLISH).format(System.currentTimeMillis());
        File cacheDir = getExternalCacheDir();
        // Uses internal cache when the external cache is missing or absent on disk; the
        // subdirectory is created on first use.
        if (cacheDir == null || !cacheDir.exists()) {
            cacheDir = getCacheDir();
        }
        File cacheDirFile = new File(cacheDir, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        if (!cacheDirFile.exists()) {
            cacheDirFile.mkdirs();
        }
        StringBuilder builder = new StringBuilder(timestamp);
        // The file name is built by DecodedAppender from the timestamp held in builder.
        String fileName = DecodedAppender.appendDecoded(DecoderHolder.Messages, new byte[]{}, new byte[]{}, builder);
        return new File(cacheDirFile, fileName);
    }

    @Override
    public void initData() {
        // Three subscriptions tied to this activity: a PelnoVel rating event opens RatingDialog, a
        // matching action event resends photoFile, and a photo-challenge data event sends a file
        // given by path.
        EventBus.registerEventActivity(this, new EventHandler<MessageActionEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent2 event) {
                // Action types are compared by ordinal; any other type is ignored.
                if (event == null || event.getActionType() != RatingActionType.PelnoVel.ordinal()) {
                    return;
                }
                RatingDialog.showWithoutMessage(PhotoChallengeActivity.this.getSupportFragmentManager(), event.getActionType());
            }
        });
        EventBus.registerEventActivity(this, new EventHandler<MessageActionEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent event) {
                if (event == null || event.getActionType() != RatingActionType.PelnoVel.ordinal()) {
                    return;
                }
                // isFile covers both a cleared reference and a capture that never reached disk.
                if (photoFile != null && photoFile.isFile()) {
                    submitPhoto();
                }
            }
        });
        EventBus.registerEventActivity(this, new EventHandler<DataEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(DataEvent event) {
                if (event == null || event.getData() == null) {
                    return;
                }
                ChatMessage data = event.getData();
                if (data.getType() != ChatLeftActionType.PelnoVel_Photo_Challenge.ordinal()) {
                    return;
                }
                String filePath = data.getFilePath();
                if (filePath == null) {
                    return;
                }
                // This path skips Luban compression and passes the file straight to the presenter,
                // with false as the extra argument.
                PhotoChallengeActivity.this.showLoading();
                String messageId = message != null ? message.getUuid() : "";
                File pelnoVelPhoto = new File(filePath);
                presenter.sendPhotoChallengeFromFile(toAccountId, PelnoVelType.PHOTO_CHALLENGE, pelnoVelPhoto, messageId, challengeTitle, false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the dialog shown on denial repeats the check, so permissions granted
        // there start the camera.
        if (requestCode == permissionRequestCode) {
            checkPermissions();
        }
    }

    @Override
    public void onBackPressed() {
        // closeText is INVISIBLE only during photo review, set by PhotoCaptureCallback; back then
        // returns to the live preview instead of leaving.
        if (binding.titleLayout.closeText.getVisibility() == View.INVISIBLE) {
            showCameraView();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
