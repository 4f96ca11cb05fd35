/*
 * Lets the user draw a random photo from the device's JPEG and PNG images and send it. After the
 * permission check in initData, pickImages loads all media into pickedItems, shuffleAndDisplay
 * fills shownItems with nine stacked previews in flImages, and startCountdown starts a handler
 * loop in handleMessage that strips previews with vibration until showResult reveals the buttons.
 * The send path, uploadCurrentItem then compressAndUpload, reads shakeCount and shownItems to find
 * the preview left on top. It compresses that image with Luban, then passes it to
 * QuestPresenter.uploadFile, or to TrendPublishActivity when no box id was passed. finish and
 * onDestroy cancel the animation, vibration and any held download disposable.
 */
package app.boxpreview;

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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.RatingActionType;
import com.calvodor.nayo.lib.base.BaseActivity;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.Downloader;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.AppUtils;
import com.calvodor.nayo.utils.ThrowablePrinter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.MimeType;

import contract.QuestView;

import app.main2.NayoApplication;

import app.binding.AlbumRandomBoxBinding;
import app.binding.RoundedImageBinding;

import app.dialog.RatingDialog;

import app.event.BoxIdEvent;
import app.event.MessageActionEvent;
import app.event.MessageActionEvent2;

import image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import listener.SingleClickListener;

import org.libpag.PAGFile;

import picker.MediaSource;

import app.presenter2.QuestPresenter;

import io.reactivex.rxjava3.core.Observable;

import rx.SchedulerProvider;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PelnoVelActivity extends BaseActivity<QuestPresenter>
implements Handler.Callback, QuestView {
    public AlbumRandomBoxBinding binding;
    /**
     * Main-looper handler with this activity as its callback; what == 0 messages drive the shake
     * countdown.
     */
    public Handler handler;
    public Vibrator vibrator;

    /**
     * Every JPEG or PNG item loaded from the device; reshuffled in place on each shuffleAndDisplay
     * call.
     */
    public final List<ImageItem> pickedItems = new ArrayList<>();
    /**
     * The nine items currently previewed; because each view is inserted beneath the earlier ones,
     * shownItems[i] is the (i+1)-th preview from the top of flImages.
     */
    public final List<ImageItem> shownItems = new ArrayList<>();
    public String toAccountId;
    public String boxId;
    public String otherUrl;
    /**
     * Ticks elapsed in the current countdown, reset to 0 when it starts; after a full run it is 9,
     * and uploadCurrentItem derives the chosen index from it.
     */
    public int shakeCount = 0;
    public String fromSource;
    public AnimatorSet animatorSet;
    public io.reactivex.rxjava3.disposables.Disposable disposable;
    /**
     * Only maxImages - 1, that is 9, previews are built per shuffle.
     */
    public final int maxImages = 10;

    /**
     * Starts with an empty from source; launch and open delegate here unchanged.
     */
    public static void start(Context context, String toAccountId, String boxId, String otherUrl) {
        startWithFrom(context, toAccountId, boxId, otherUrl, "");
    }

    public static void launch(Context context, String toAccountId, String boxId, String otherUrl) {
        start(context, toAccountId, boxId, otherUrl);
    }

    public static void open(Context context, String toAccountId, String boxId, String otherUrl) {
        start(context, toAccountId, boxId, otherUrl);
    }

    /**
     * boxId and otherUrl are added only when non-null, so initView reads them back as null when
     * absent; toAccountId and from are always put.
     */
    public static void startWithFrom(Context context, String toAccountId, String boxId, String otherUrl, String from) {
        Intent intent = new Intent(context, PelnoVelActivity.class);
        intent.putExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), toAccountId);
        if (boxId != null) {
            intent.putExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), boxId);
        }
        if (otherUrl != null) {
            intent.putExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), otherUrl);
        }
        intent.putExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), from);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        // Inflated without a parent; its root view is returned as the content view.
        binding = AlbumRandomBoxBinding.inflate(getLayoutInflater(), null, false);
        return binding.rootView;
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        // Extras missing from the intent come back as null; a null or empty boxId later routes the
        // picture to trend publishing instead of an upload.
        toAccountId = getIntent().getStringExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        boxId = getIntent().getStringExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        otherUrl = getIntent().getStringExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        fromSource = getIntent().getStringExtra(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        handler = new Handler(getMainLooper(), this);
        vibrator = (Vibrator) getSystemService(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));

        binding.titleLayout.closeButton.setOnClickListener(v -> PelnoVelActivity.this.finish());
        binding.titleLayout.closeButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_close_normal_white, 0, 0, 0);
        binding.titleLayout.titleText.setText(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        binding.titleLayout.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.titleLayout.titleText.setTextAppearance(this, R.style.text_style_font_weight_900);
        binding.titleLayout.titleText.setTypeface(Typeface.createFromAsset(getAssets(),
                e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{})));
        binding.titleLayout.titleText.setTextColor(Color.WHITE);
        binding.tvTips.setTypeface(Typeface.createFromAsset(getAssets(),
                e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{})));
        // The PAG animation is loaded once here and stays hidden until startCountdown makes pagBox
        // visible.
        PAGFile file = PAGFile.Load(getAssets(), e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        binding.pagBox.setComposition(file);

        // This action is logged only when the screen was opened for a box.
        if (boxId != null) {
            ActionHelper.logAction(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), null, null, null);
        }

        binding.tvChange.setOnClickListener(new SingleClickListener(300L) {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.logAction(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), null, null, null);
                // Reshuffles pickedItems and restarts the countdown with a fresh set of nine
                // previews.
                shuffleAndDisplay();
            }
        });

        binding.tvSend.setOnClickListener(new SingleClickListener(1200L) {
            @Override
            public void onSingleClick(View v) {
                // Nothing to send until a shuffle has filled shownItems.
                if (shownItems.isEmpty())
                    return;
                ActionHelper.logAction(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), null, null, null);
                uploadCurrentItem();
            }
        });
    }

    @Override public void onWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat windowInsetsCompat) {
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        ViewGroup.LayoutParams layoutParams = binding.statusView.getLayoutParams();
        // Sizes statusView to the top system-bar inset; the layout params object is changed in
        // place.
        layoutParams.height = insets.top;
    }

    @Override public void onPreInit() {
        setLightBars(false, false);
    }

    /**
     * Pending countdown ticks are cleared first, so showResult cannot run on a finishing activity;
     * then animation, vibration and any held disposable are stopped.
     */
    @Override public void finish() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (animatorSet != null)
            animatorSet.cancel();
        if (vibrator != null)
            vibrator.cancel();
        if (disposable != null)
            Downloader.disposeOne(disposable);
        super.finish();
    }

    // Each tick drops the top preview and vibrates; after nine ticks the result is shown.
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 0) {
            // Removal is skipped when shakeCount is a multiple of the shown count: with nine
            // previews the first tick (0) removes nothing and ticks 1 to 8 remove one each,
            // leaving exactly one preview.
            if (shakeCount % shownItems.size() > 0
                    && binding.flImages.getChildCount() > 0) {
                binding.flImages.removeViewAt(binding.flImages.getChildCount() - 1);
            }
            if (vibrator != null) {
                // From Android Q up a one-shot VibrationEffect is used, below that the duration
                // overload; both vibrate for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }
            }
            shakeCount++;
            // Re-arms itself every 250 ms, so the nine ticks span about two seconds (eight delays
            // of 250 ms after the first tick).
            if (shakeCount < 9) {
                handler.sendEmptyMessageDelayed(0, 250);
            } else {
                showResult();
            }
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }

    private void pickImages() {
        // Only JPEG and PNG items are requested from the picker.
        HashSet<MimeType> mimeTypes = new HashSet<>();
        mimeTypes.add(MimeType.JPEG);
        mimeTypes.add(MimeType.PNG);
        binding.tvLoading.setVisibility(View.VISIBLE);
        ImagePicker.provideAllMediaItems(this, mimeTypes,
                new MediaSource.OnMediaLoadedListener() {
                    @Override
                    public void onMediaLoaded(ArrayList<ImageItem> items, ImageSet currentAlbum) {
                        // Cleared before the empty check, so a load that finds no media leaves
                        // pickedItems empty and only the tip text changes.
                        pickedItems.clear();
                        if (CollectionUtils2.isEmpty(items)) {
                            binding.tvLoading.setVisibility(View.GONE);
                            binding.tvTips.setText(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
                            return;
                        }
                        pickedItems.addAll(items);
                        shuffleAndDisplay();
                    }
                });
    }

    @Override public void initData() {
        List<String> permissions = new ArrayList<>();
        // Below Android 13 one storage permission is requested, from Android 13 on a different
        // one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        } else {
            permissions.add(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
        }
        // Already granted permissions skip the request and load images at once.
        if (PermissionHelper.hasPermissions(this, permissions.toArray(new String[0]))) {
            pickImages();
        } else {
            Observable<Boolean> permissionRequest = new RxPermissions(this).request(permissions.toArray(new String[0]))
                    .observeOn(SchedulerProvider.mainThread());
            // Bound to ON_DESTROY, so the permission result is dropped if the activity is
            // destroyed before it arrives.
            permissionRequest.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                            getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                    .subscribe(isGranted -> {
                        if (isGranted) {
                            pickImages();
                        } else {
                            // Request code 10 matches onActivityResult, which re-runs initData to
                            // check the permission again.
                            AppUtils.showRequestDialog(PelnoVelActivity.this, false, 10);
                        }
                    }, new ThrowablePrinter(0));
        }

        EventBus.registerEventActivity(this,
                new EventHandler<MessageActionEvent2>() {
                    @Override public String getEventType() {
                        return e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{});
                    }

                    @Override public void onEvent(MessageActionEvent2 event) {
                        if (event == null) {
                            return;
                        }
                        // Only events whose action type equals the PelnoVel ordinal open the
                        // rating dialog; others are ignored.
                        if (event.getActionType() == RatingActionType.PelnoVel.ordinal()) {
                            RatingDialog.showWithoutMessage(getSupportFragmentManager(), event.getActionType());
                        }
                    }
                });

        EventBus.registerEventActivity(this,
                new EventHandler<MessageActionEvent>() {
                    @Override public String getEventType() {
                        return e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{});
                    }

                    @Override public void onEvent(MessageActionEvent event) {
                        if (event == null) {
                            return;
                        }
                        if (event.getActionType() == RatingActionType.PelnoVel.ordinal()) {
                            // An external action of this type sends the current pick, just as the
                            // send button does.
                            uploadCurrentItem();
                        }
                    }
                });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the request dialog with code 10 repeats the permission check and, if
        // granted, the image load.
        if (requestCode == 10) {
            initData();
        }
    }

    @Override public void onDestroy() {
        if (animatorSet != null)
            animatorSet.cancel();
        if (vibrator != null)
            vibrator.cancel();
        if (disposable != null)
            Downloader.disposeOne(disposable);
        super.onDestroy();
    }

    /**
     * Any running countdown state is replaced: shownItems and flImages are rebuilt from the
     * reshuffled list before startCountdown begins again.
     */
    private void shuffleAndDisplay() {
        Collections.shuffle(pickedItems);
        shownItems.clear();
        int pickedCount = pickedItems.size();
        binding.flImages.removeAllViews();
        // Nine previews, repeating the picked images when fewer were found
        for (int i = 0; i < maxImages - 1; i++) {
            // Indexes wrap with i % pickedCount; with four picked items the nine previews use
            // items 0,1,2,3,0,1,2,3,0.
            shownItems.add(pickedItems.get(i % pickedCount));
            addPreviewView(pickedItems.get(i % pickedCount));
        }

        startCountdown();
    }

    private void addPreviewView(ImageItem item) {
        RoundedImageBinding imageBinding = RoundedImageBinding.inflate(getLayoutInflater(), binding.flImages, false);
        ImageLoader.load(imageBinding.image, item.getUri(), 0, 0);
        // Inserting at index 0 puts each new view under the earlier ones, so shownItems[0] ends up
        // on top and is the first removed by the countdown.
        binding.flImages.addView(imageBinding.rootView, 0);
    }

    private void uploadCurrentItem() {
        ImageItem imageItem = null;
        // With a single shown item it is chosen directly, with no shake arithmetic.
        if (shownItems.size() == 1) {
            imageItem = shownItems.get(0);
        } else {
            // The last preview removed by the shake is the selected one
            int index = (shakeCount - 1) % shownItems.size();
            if (index >= 0) {
                imageItem = shownItems.get(index);
            }
        }
        if (imageItem != null) {
            compressAndUpload(imageItem);
        }
    }

    private void startCountdown() {
        // A single shown item skips the countdown and goes straight to the result.
        if (shownItems.size() == 1) {
            binding.tvLoading.setVisibility(View.GONE);
            showResult();
        } else {
            binding.tvTips.setText(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}));
            binding.tvLoading.setVisibility(View.GONE);
            binding.pagBox.setVisibility(View.VISIBLE);
            // Buttons stay hidden during the countdown and reappear in showResult.
            binding.flBtns.setVisibility(View.GONE);
            // Posted to pagBox, so playback, the counter reset and the first tick run on a later
            // pass of the main loop, after the visibility changes above.
            binding.pagBox.post(new Runnable() {
                                    @Override public void run() {
                                        binding.pagBox.play();
                                        // Reset right before the first tick, so every countdown
                                        // starts from 0 and the removal rule in handleMessage
                                        // holds.
                                        shakeCount = 0;
                                        handler.sendEmptyMessage(0);
                                        startPulseAnimation();
                                    }
                                }
            );
        }
    }

    private void startPulseAnimation() {
        // Two linear 2000 ms animators move a flImages property from 1 to 0.85, then two 200 ms
        // animators bring it back to 1.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.flImages,
                e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), 1f, 0.85f);
        animatorX.setDuration(2000L);
        animatorX.setInterpolator(new LinearInterpolator());

        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.flImages,
                e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), 1f, 0.85f);
        animatorY.setDuration(2000L);
        animatorY.setInterpolator(new LinearInterpolator());

        ObjectAnimator animatorX2 = ObjectAnimator.ofFloat(binding.flImages,
                e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), 0.85f, 1f);
        animatorX2.setDuration(200);

        ObjectAnimator animatorY2 = ObjectAnimator.ofFloat(binding.flImages,
                e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}), 0.85f, 1f);
        animatorY2.setDuration(200);

        // The previous set is cancelled so a reshuffle does not leave two sets animating flImages
        // at once.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // animatorX and animatorY run together; animatorX2 and animatorY2 both start when
        // animatorX ends, about 2.2 s in total.
        animatorSet.play(animatorX).with(animatorY).before(animatorX2).before(animatorY2);
        animatorSet.start();
    }

    private void showResult() {
        // Stops and hides the PAG animation before the result text and buttons are shown.
        binding.pagBox.stop();
        binding.pagBox.setVisibility(View.GONE);
        String info = e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{});
        // The suffix appended to the tip text is chosen by the application's isMale flag; the
        // prefix is the same in both cases.
        if (!NayoApplication.getInstance().isMale())
            info = e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{});
        binding.tvTips.setText(e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{}, new byte[]{}).concat(info));
        binding.flBtns.setVisibility(View.VISIBLE);
    }

    private void compressAndUpload(ImageItem imageItem) {
        // Falls back to the internal cache directory when external cache storage is unavailable.
        File externalCacheDir = getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = getCacheDir();
        }
        String outputPath = externalCacheDir.getAbsolutePath();
        showLoading();
        Luban.Builder builder =
                Luban.with(this);
        builder.load(imageItem.getPath());
        builder.setTargetDir(outputPath);
        // Luban's ignoreBy threshold is in kilobytes: inputs of 500 KB or less are passed on
        // without compression.
        builder.ignoreBy(500);
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                // Without a box the picture is published as a trend instead
                if (TextUtils.isEmpty(boxId)) {
                    // Loading is hidden here because the activity finishes after handing the file
                    // path and fromSource to TrendPublishActivity in a RANDOM draft.
                    hideLoading();
                    TrendDraft trendDraft =
                        new TrendDraft(TrendDraft.TrendType.RANDOM,
                            file.getAbsolutePath());
                    trendDraft.setFrom(fromSource);
                    TrendPublishActivity.launch(PelnoVelActivity.this, trendDraft);
                    finish();
                    return;
                }
                // With a box, the compressed file goes to the presenter together with the account,
                // box and otherUrl; the loading indicator is not hidden on this path.
                presenter.uploadFile(toAccountId, boxId, otherUrl,
                        e1.A1B.xQz1aBf8ZkLm.dWv7oJq5Ru2b(new byte[]{-123}, new byte[]{}), file);
            }

            @Override
            public void onError(Throwable e) {
                // On a compression failure only the loading indicator is cleared; nothing is sent.
                hideLoading();
            }
        });
        builder.launch();
    }

    @Override
    public QuestPresenter createPresenter() {
        // Supplies the presenter that compressAndUpload calls, with this activity as its
        // QuestView.
        return new QuestPresenter(this);
    }

    /**
     * QuestView callback: broadcasts the chosen box id globally as a BoxIdEvent, then closes this
     * screen.
     */
    @Override public void onOtherBoxSelected(String boxId) {
        EventBus.sendEventGlobal(new BoxIdEvent(boxId));
        finish();
    }
}
