/*
 * Plays a full-screen gift animation from a local resource file, using the static isShowing flag
 * so a show call made while one is open updates that dialog instead of adding another. In that
 * case the GiftItem is posted as a GiftEvent, and the open dialog's handler, registered on its
 * first resume, restarts playback when the id differs. Both dismiss overrides clear the flag and
 * then ask DialogQueue for its next entry; taps, completed playback and a HeartbeatEvent all
 * dismiss. An error type of 10001 from the player deletes the local file and requests a fresh
 * download from ResourceDownloader.
 */
package app.dialog;

import android.app.Dialog;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.DialogMp4GiftBinding;
import app.event.GiftEvent;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.DialogQueue;
import com.calvodor.nayo.utils.ResourceDownloader;
import com.yy.yyeva.view.EvaAnimViewV3;
import decoding.DecoderHolder;
import listener.SingleClickListener;
import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import app.animation.AnimConfig;
import app.listener.AnimListener;
import app.event.HeartbeatEvent;
import decoding.StringDecoder;

public class ResourceAnimDialog extends BaseDialogFragment<BasePresenter> {
    public DialogMp4GiftBinding binding;
    public GiftItem model;
    /**
     * Kept so onDestroyView can cancel a pattern that is still running.
     */
    public Vibrator vibrator;
    /**
     * Replaced on every startAnimation; onDestroyView stops it if it is still playing.
     */
    public EvaAnimViewV3 animView;
    /**
     * Static so it spans instances: show sets it before any fragment exists, and both dismiss
     * overrides and onDestroy clear it.
     */
    public static final AtomicBoolean isShowing = new AtomicBoolean(false);
    /**
     * Lets registerEvents run once per instance, since onResume repeats each time the dialog
     * returns to the foreground.
     */
    public boolean firstResume = true;

    public static void show(FragmentManager fm, GiftItem model) {
        if (isShowing.get()) {
            // The open dialog handles this through its GiftEvent handler once that is registered;
            // nothing new is shown.
            EventBus.sendEventGlobal(new GiftEvent(model));
            return;
        }
        // Set before the show transaction runs, so a second call arriving before this dialog
        // appears is already redirected.
        isShowing.set(true);

        ResourceAnimDialog dialog = new ResourceAnimDialog();
        Bundle args = new Bundle();
        if (model != null) {
            args.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), model);
        }
        dialog.setArguments(args);
        dialog.show(fm, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void dismiss() {
        // Cleared before showNext so that, if the next queued entry reaches show, it opens a new
        // dialog instead of becoming a GiftEvent.
        isShowing.set(false);
        super.dismiss();
        DialogQueue.SingletonHolder.getInstance().showNext();
    }

    @Override
    public void dismissAllowingStateLoss() {
        isShowing.set(false);
        super.dismissAllowingStateLoss();
        DialogQueue.SingletonHolder.getInstance().showNext();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogMp4GiftBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops vibration and playback tied to the view being torn down.
        if (vibrator != null) vibrator.cancel();
        if (animView != null && animView.isRunning()) animView.stopPlay();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // host closed without dismiss: clear the flag too (kept across a configuration change, which restores the dialog)
        if (!isRemoving() && !requireActivity().isChangingConfigurations()) {
            isShowing.set(false);
        }
        super.onDestroy();
    }

    public final void vibrate() {
        // Skips when no context is available or the fragment is detached.
        if (getContext() == null || isDetached()) return;

        vibrator = (Vibrator) getContext().getSystemService(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator == null) return;

        // Vibration patterns alternate off and on times in milliseconds: no delay, 1000 ms on,
        // then 500 ms off.
        long[] pattern = {0, 1000, 500};

        // Alarm usage marks this vibration as an alarm rather than touch feedback.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        vibrator.vibrate(pattern, -1, audioAttributes); // -1 = chạy một lần
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            registerEvents();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            model = (GiftItem) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

        if (model == null) {
            // This path also clears isShowing and advances the queue through the override above.
            dismissAllowingStateLoss();
            return;
        }

        // A tap anywhere on the root closes the dialog, even mid-animation.
        binding.rootView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        startAnimation();
    }

    public final void startAnimation() {
        binding.ivClose.setVisibility(View.GONE);
        // The listener is detached first so nothing the old view reports after stopping reaches
        // animListener and dismisses the dialog.
        if (animView != null && animView.isRunning()) {
            animView.setAnimListener(null);
            animView.stopPlay();
        }
        // A fresh view is added to flContainer on each call, sized to fill it.
        animView = new EvaAnimViewV3(getContext());
        animView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );
        binding.flContainer.addView(animView);
        animView.setAnimListener(animListener);
        animView.startPlay(new File(model.getLocalResPath()));
        if (model.isCheckVibrate()) {
            vibrate();
        }

    }

    public final AnimListener animListener = new AnimListener() {
        @Override
        public boolean onConfigLoad(@NonNull AnimConfig config) {
            return true;
        }

        @Override
        public void onStart() {
            // not using
        }

        @Override
        public void onComplete(boolean success) {
            // Dismisses whether or not playback succeeded, which also clears isShowing and
            // advances the queue.
            dismissAllowingStateLoss();
        }

        @Override
        public void onFailed(int errorType, @Nullable String errorMsg) {
            StringDecoder decoder = DecoderHolder.decoder;
            decoder.decode(new byte[]{}, new byte[]{});
            decoder.decode(new byte[]{}, new byte[]{});
            decoder.decode(new byte[]{}, new byte[]{});
            // broken resource: drop the local file and download it again
            if (errorType == 10001) {
                // Deletion needs the local path; the new download also needs a non-empty URL, and
                // its file name is derived from that URL.
                if (model != null && model.getLocalResPath() != null) {
                    File file = new File(model.getLocalResPath());
                    if (file.exists()) {
                        file.delete();
                    }

                    if (!TextUtils.isEmpty(model.getResourceUrl())) {
                        ResourceDownloader.getInstance()
                                .download(model.getResourceUrl(), decoder.decode(new byte[]{}, new byte[]{}), ResourceDownloader.getFileName(model.getResourceUrl()));
                    }
                }
            }
        }


        @Override
        public void onFrame(int frameIndex, @Nullable AnimConfig config) {

        }

        @Override
        public void onStop(boolean lastFrame) {
            // not using
        }

        @Override
        public void onDestroy() {
            // not using
        }
    };

    private void registerEvents() {
        EventBus.registerEvent(this, new EventHandler<GiftEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(GiftEvent event) {
                if (event == null || event.getGiftModel() == null) return;
                // The same id as the gift now playing is ignored; a different one replaces model
                // and restarts playback in this dialog, so isShowing stays set.
                if (!TextUtils.equals(event.getGiftModel().getId(), model.getId())) {
                    model = event.getGiftModel();
                    startAnimation();
                }
            }
        });

        EventBus.registerEvent(this, new EventHandler<HeartbeatEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(HeartbeatEvent event) {
                // Any heartbeat event closes the dialog.
                dismissAllowingStateLoss();
            }
        });
    }
}
