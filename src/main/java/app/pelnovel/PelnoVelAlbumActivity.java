/*
 * Shows a random photo drawn from the device gallery and sends it as an album-random reply to the
 * account given in the launch intent. Once media permission is granted, every JPEG and PNG item is
 * loaded and shuffled, and nine of them are stacked in a frame. A main-thread Handler then ticks
 * nine times, 250 ms apart, vibrating on each tick and removing the top card on every tick but the
 * first, while a PAG animation plays and the stack shrinks. The card left on top is compressed and
 * handed to the presenter, whose onPhotoPicked callback may open a reply animation before the
 * screen closes. The shared counter vibrateCount decides which image gets uploaded, so it is reset
 * only when a new spin starts.
 */
package app.pelnovel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.PelnoVelType;
import com.calvodor.nayo.enums.ChatLeftActionType;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.im.attachment.AlbumRandomAttachment;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import app.view2.BaseView;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.model.PelnoVelPushMessage;
import com.calvodor.nayo.model.ChatMessage;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ThrowablePrinter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.MimeType;

import app.main2.NayoApplication;

import app.binding.AlbumRandomBinding;
import app.binding.RoundedImageBinding;

import app.dialog.RatingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.chat.presenter.PhotoChallengePresenter;
import app.chat.view.PhotoChallengeView;

import org.libpag.PAGFile;

import app.event.DataEvent;
import app.event.MessageActionEvent;
import app.event.MessageActionEvent2;

import image.ImageLoader;
import listener.SingleClickListener;
import picker.MediaSource;
import rx.SchedulerProvider;
import decoding.DecoderHolder;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PelnoVelAlbumActivity extends BaseActivity<PhotoChallengePresenter> implements
        Handler.Callback, PhotoChallengeView {
    /**
     * Compared against the incoming request code in onActivityResult, which reruns the permission
     * and loading flow.
     */
    public final int requestCode = 10;
    /**
     * Bound to the main looper with this activity as callback, so spin ticks arrive in
     * handleMessage on the UI thread.
     */
    public Handler handler;
    public Vibrator vibrator;
    /**
     * Holds the running shrink-and-restore animation so a new spin or closing the screen can
     * cancel it.
     */
    public AnimatorSet animatorSet;
    public String accountId;
    /**
     * Disposed through Downloader in finish and onDestroy, but only when it is non-null.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;
    public AlbumRandomBinding binding;
    /**
     * Every gallery image found by pickImages, reshuffled on each spin.
     */
    public final List<ImageItem> allImages = new ArrayList<>();
    /**
     * Always nine entries after a shuffle, in the same order as the cards were added, so index i
     * matches the i-th card added.
     */
    public final List<ImageItem> shownImages = new ArrayList<>();
    /**
     * Counts spin ticks from 0 to 9; uploadCurrentImage derives the selected image from it.
     */
    public int vibrateCount = 0;

    /**
     * Present only when the screen was opened from a chat message, because start adds this extra
     * only for a non-null message.
     */
    public IMMessage message;

    @Override
    public View createContentView() {
        // The binding must exist before initView runs, since every view setup below reads it.
        binding = AlbumRandomBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        accountId = getIntent().getStringExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        message = (IMMessage) getIntent().getSerializableExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Passing this as the callback routes what 0 ticks to handleMessage.
        handler = new Handler(getMainLooper(), this);
        vibrator = (Vibrator) getSystemService(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // The close button only finishes; the cleanup happens in the finish override.
        binding.titleLayout.flBtns.setOnClickListener(v -> finish());
        binding.titleLayout.flBtns.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_close_normal_white, 0, 0, 0);
        binding.titleLayout.llRoot.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.titleLayout.llRoot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.titleLayout.llRoot.setTextAppearance(this, R.style.text_style_font_weight_900);
        binding.titleLayout.llRoot.setTypeface(Typeface.createFromAsset(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));
        binding.titleLayout.llRoot.setTextColor(Color.WHITE);

        binding.tvTips.setTypeface(Typeface.createFromAsset(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})));

        PAGFile readPag = PAGFile.Load(getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.pagBox.setComposition(readPag);

        // Reported only when opened in reply to a message, not when opened standalone.
        if (message != null) {
            ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        }

        // Reshuffling also restarts the spin, so a new top card and a new vibrateCount sequence
        // follow.
        binding.tvChange.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                shuffleAndShowImages();
            }
        });

        binding.tvSend.setOnClickListener(new SingleClickListener(500) {
            @Override
            public void onSingleClick(View v) {
                // Nothing has been loaded yet, so there is no card to send.
                if (shownImages.isEmpty()) {
                    return;
                }

                ActionHelper.report(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                // Uses the same selection as the event-driven send path registered in initData.
                uploadCurrentImage(); // 上传当前图片
            }
        });
    }

    @Override
    public void onWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        // The status spacer takes the top system-bar inset as its height so content starts below
        // the status bar.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // 插入顶部view高度
        binding.statusView.getLayoutParams().height = systemBars.top;
    }

    @Override
    public void onPreInit() {
        setLightBars(false, false);
    }

    @Override
    public void onPhotoPicked(String photoUrl) {
        // Only a reply to an album-random message shows the reply animation; it shows the original
        // attachment's photo URL, not the photo just sent, marked as a self reply.
        if (message != null && message.getAttachment() instanceof AlbumRandomAttachment) {
            UserInfo userInfo = UserInfoProvider.getUserInfo(accountId, true);
            PelnoVelPushMessage pelnoVelPushMessage = new PelnoVelPushMessage();
            pelnoVelPushMessage.setSelfReply(true);
            pelnoVelPushMessage.setPhotoUrl(((AlbumRandomAttachment) message.getAttachment()).getPhotoUrl());
            if (userInfo != null) {
                pelnoVelPushMessage.setNickName(userInfo.getName());
            }
            ReplyAnimActivity.start(PelnoVelAlbumActivity.this, pelnoVelPushMessage, true);
        }
        // The screen closes after a pick whether or not the reply animation was started.
        finish();
    }

    @Override
    public void finish() {
        if (handler != null) {
            // Dropping pending ticks stops handleMessage from touching views or vibrating after
            // the screen closes mid-spin.
            handler.removeCallbacksAndMessages(null);
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        if (disposable != null) {
            Downloader.disposeOne(disposable);
        }

        super.finish();
    }

    /**
     * Each tick runs 250 ms after the last, so nine ticks span 8 × 250 = 2000 ms, the same length
     * as the shrink phase of startRotateAnimation.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            // 移除最上层的图片
            if (vibrateCount % shownImages.size() > 0) {
                if (binding.flImages.getChildCount() > 0) {
                    binding.flImages.removeViewAt(binding.flImages.getChildCount() - 1);
                }
            }

            if (vibrator != null) {
                // API 29 and newer use a one-shot VibrationEffect of 100 ms; older versions use
                // the plain duration overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)); //振动一次
                } else {
                    vibrator.vibrate(100); //振动一次
                }
            }

            vibrateCount++;
            // After the ninth tick vibrateCount is 9, the loop stops and the result state shows;
            // uploadCurrentImage then picks index (9 − 1) % 9 = 8, the card left on top.
            if (vibrateCount < 9) {
                handler.sendEmptyMessageDelayed(0, 250);
            } else {
                showResultState();
            }
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    @Override
    public void initData() {
        List<String> permissions = new ArrayList<>();
        // Below API level 33 one permission string is requested, and from 33 on a different one.
        if (Build.VERSION.SDK_INT < 33) {
            permissions.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        } else {
            permissions.add(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // With the permission already held, loading starts at once without a prompt.
        if (PermissionHelper.hasPermissions(this, permissions.toArray(new String[]{}))) {
            pickImages();
        } else {
            new RxPermissions(this).request(permissions.toArray(new String[]{}))
                    .observeOn(SchedulerProvider.mainThread())
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(b -> {
                        if (b) {
                            pickImages();
                        } else {
                            // When permission is denied the app settings screen opens instead of
                            // loading images.
                            AppUtils.openAppPermissionSettings(this);
                        }
                    }, new ThrowablePrinter(0));
        }

        EventBus.registerEventActivity(this, new EventHandler<MessageActionEvent2>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent2 event) {
                // The rating dialog is shown only for the PelnoVel rating action; other action
                // types are ignored.
                if (event != null && event.getActionType() == RatingActionType.PelnoVel.ordinal()) {
                    RatingDialog.showWithoutMessage(PelnoVelAlbumActivity.this.getSupportFragmentManager(), event.getActionType());
                }
            }
        });

        EventBus.registerEventActivity(this, new EventHandler<MessageActionEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(MessageActionEvent event) {
                if (event != null && event.getActionType() == RatingActionType.PelnoVel.ordinal()) {
                    // This event sends the currently selected card just as the Send button does.
                    uploadCurrentImage();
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
                if (event != null && event.getData() != null) {
                    ChatMessage chatMessage = event.getData();
                    int type = chatMessage.getType();
                    // Only chat messages of the PelnoVel_Album type are handled; their file is
                    // sent as-is, without the Luban compression step.
                    if (type == ChatLeftActionType.PelnoVel_Album.ordinal()) {
                        showLoading();

                        String uuid;

                        if (message != null) {
                            uuid = message.getUuid();
                        } else {
                            // With no source message an empty uuid is sent, which detaches the
                            // photo from any message.
                            uuid = "";
                        }

                        File photoFile = new File(chatMessage.getFilePath());

                        presenter.sendPelnoVelFile(accountId,
                                PelnoVelType.ALBUM_RANDOM,
                                photoFile,
                                uuid,
                                "",
                                false);
                    }
                }
            }
        });
    }

    public final void addImageView(ImageItem imageItem) {
        // Inflated with attachToRoot false because the view is added by hand at index 0 just
        // below.
        RoundedImageBinding roundedImageBinding = RoundedImageBinding.inflate(getLayoutInflater(), binding.flImages, false);
        ImageLoader.load(roundedImageBinding.image, imageItem.getUri(), 0, 0);
        // Adding at index 0 puts each new card below the earlier ones, so the first image added
        // ends up as the last child and is drawn on top.
        binding.flImages.addView(roundedImageBinding.rootView, 0);
    }

    public final void uploadCurrentImage() {
        ImageItem bestImage = null;
        // A single shown image is sent directly, with no need for the tick counter.
        if (shownImages.size() == 1) {
            bestImage = shownImages.get(0);
        } else {
            // Before the first tick vibrateCount is 0, so Java's remainder gives -1 and nothing is
            // sent; after a full spin the index is 8.
            int index = (vibrateCount - 1) % shownImages.size();
            if (index >= 0) {
                bestImage = shownImages.get(index);
            }
        }

        if (bestImage != null) {
            compressAndUpload(bestImage);
        }
    }

    public final void compressAndUpload(ImageItem bestImage) {
        // 可用外部缓存目录 或 App缓存目录
        File cacheDir = getExternalCacheDir();
        // Falls back to internal cache storage when external cache is unavailable.
        if (cacheDir == null) {
            cacheDir = getCacheDir();
        }

        final String targetDirPath = cacheDir.getAbsolutePath();

        // On this path the loading indicator is hidden here only on compression failure.
        showLoading();

        // 初始化压缩工具
        Luban.Builder builder = Luban.with(PelnoVelAlbumActivity.this);

        builder.load(bestImage.getPath());
        builder.setTargetDir(targetDirPath); //设置压缩输出的目录
        // Luban leaves images at or below about 500 KB uncompressed.
        builder.ignoreBy(500);

        builder.setCompressListener(new OnCompressListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String uuid;

                if (message != null) {
                    uuid = message.getUuid();
                } else {
                    uuid = "";
                }

                presenter.sendPelnoVelPhoto(accountId, PelnoVelType.ALBUM_RANDOM, file, uuid, "");
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
            }
        });
        // Compression runs asynchronously; the result arrives in onSuccess or onError above.
        builder.launch(); // 开始压缩
    }

    public final void pickImages() {
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        // The loading text stays visible until either the empty-gallery tip or the spin replaces
        // it.
        binding.tvLoading.setVisibility(View.VISIBLE);
        ImagePicker.provideAllMediaItems(PelnoVelAlbumActivity.this, mimeTypes, new MediaSource.OnMediaLoadedListener() {
            @Override
            public void onMediaLoaded(ArrayList<ImageItem> imageItems, ImageSet allVideoSet) {
                // Cleared on every callback so a rerun after a settings round trip does not
                // duplicate entries.
                allImages.clear();
                if (CollectionUtils2.isEmpty(imageItems)) {
                    binding.tvLoading.setVisibility(View.GONE);
                    binding.tvTips.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                } else {
                    allImages.addAll(imageItems);
                    shuffleAndShowImages();
                }
            }
        });
    }

    public final void shuffleAndShowImages() {
        Collections.shuffle(allImages);
        shownImages.clear();

        int size = allImages.size();

        // Old cards are removed first so each spin starts from exactly nine views.
        binding.flImages.removeAllViews();
        for (int i = 0; i < 9; i++) {
            // With four gallery images, i % size gives indices 0,1,2,3,0,1,2,3,0, so a small
            // gallery still fills all nine slots by repeating images.
            shownImages.add(allImages.get(i % size));
            addImageView(allImages.get(i % size));
        }

        startSpin();
    }

    public final void startRotateAnimation() {
        ObjectAnimator scaleXDownAnim = ObjectAnimator.ofFloat(binding.flImages, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 0.85f);
        scaleXDownAnim.setDuration(2000);
        scaleXDownAnim.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleYDownAnim = ObjectAnimator.ofFloat(binding.flImages, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 1f, 0.85f);
        scaleYDownAnim.setDuration(2000);
        scaleYDownAnim.setInterpolator(new LinearInterpolator());

        ObjectAnimator scaleXUpAnim = ObjectAnimator.ofFloat(binding.flImages, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0.85f, 1f);
        scaleXUpAnim.setDuration(200);

        ObjectAnimator scaleYUpAnim = ObjectAnimator.ofFloat(binding.flImages, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), 0.85f, 1f);
        scaleYUpAnim.setDuration(200);

        // Cancelling the previous set stops overlapping scale animations when the user reshuffles
        // mid-spin.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // Both axes shrink together to 0.85 over 2000 ms, then both spring back over 200 ms, so
        // the spin takes 2200 ms in all.
        animatorSet.play(scaleXDownAnim).with(scaleYDownAnim).before(scaleXUpAnim).before(scaleYUpAnim);
        animatorSet.start();
    }

    public final void startSpin() {
        // With a single image there is nothing to cycle through, so the result state shows at
        // once.
        if (shownImages.size() == 1) {
            binding.tvLoading.setVisibility(View.GONE);
            showResultState();
            return;
        }

        binding.tvTips.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.tvLoading.setVisibility(View.GONE);
        binding.pagBox.setVisibility(View.VISIBLE);
        // The action buttons stay hidden until showResultState, which keeps Send from firing
        // mid-spin.
        binding.flBtns.setVisibility(View.GONE);

        // Posting to pagBox defers the start until the view's pending visibility change has been
        // handled.
        binding.pagBox.post(() -> {
            binding.pagBox.play();
            // Resetting here before the first tick makes the removal rule and the upload index
            // start fresh for this spin.
            vibrateCount = 0;
            handler.sendEmptyMessage(0);
            startRotateAnimation();
        });
    }

    private void showResultState() {
        binding.pagBox.stop();
        binding.pagBox.setVisibility(View.GONE);
        String gender = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        // The tip ends with one of two suffixes, picked by whether the current user is male.
        if (!NayoApplication.getInstance().isMale()) {
            gender = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
        }
        binding.tvTips.setText(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}) + gender);
        // The buttons reappear only here, once the spin ends.
        binding.flBtns.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // This repeats the cleanup in finish because the activity can be destroyed without finish
        // being called.
        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (vibrator != null) {
            vibrator.cancel();
        }

        if (disposable != null) {
            Downloader.disposeOne(disposable);
        }
        super.onDestroy();
    }

    @Override
    public PhotoChallengePresenter createPresenter() {
        // The presenter reports results back through the PhotoChallengeView callbacks this
        // activity implements, such as onPhotoPicked.
        return new PhotoChallengePresenter((BaseView) this);
    }

    public static void start(Context context, String accountId, IMMessage message) {
        Intent intent = new Intent(context, PelnoVelAlbumActivity.class);
        intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), accountId);
        // Without a message the extra is left out, so initView reads null and the reply animation
        // is skipped.
        if (message != null) {
            intent.putExtra(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        }
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 10 reruns initData, which checks permission again and loads images if
        // it is now granted.
        if (requestCode == this.requestCode) {
            // 重新获取一次权限
            initData();
        }
    }
}
