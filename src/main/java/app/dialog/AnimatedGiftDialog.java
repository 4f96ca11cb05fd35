/*
 * Shows a full-screen gift animation with optional local audio and one vibration, and closes when
 * the animation ends or the user taps it. The static show() checks the shared isShowing flag: the
 * first call creates the dialog, and later calls only broadcast a GiftSendEvent. onViewCreated
 * reads the gift and calls playMedia, and the first onResume registers the event handlers. Both
 * dismiss paths clear the flag before DialogQueue shows its next dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.base.BaseDialogFragment;
import app.binding.PagGiftDialogBinding;
import app.event.ClearEvent;
import app.event.GiftSendEvent;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.model.GiftItem;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.utils.DialogQueue;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.libpag.PAGView;

public class AnimatedGiftDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * 当前Dialog是否在显示中
     */
    public static final AtomicBoolean isShowing = new AtomicBoolean(false);

    /**
     * Current gift. It is read from the arguments in onViewCreated and replaced by a GiftSendEvent
     * that carries a different id.
     */
    public GiftItem model;
    public boolean firstResume = true;
    public PagGiftDialogBinding binding;

    /**
     * Audio for the current gift. It is rebuilt on each playMedia call, released in onDestroyView,
     * and null when no audio is set up.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Kept so onDestroyView can cancel a vibration that is still running.
     */
    public Vibrator vibrator;

    private void playVibration() {
        if (getContext() == null || isDetached()) {
            return;
        }
        Context context = getContext();
        vibrator = (Vibrator) context.getSystemService(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        if (vibrator != null) {
            // 震动节奏：延迟，持续时间，休眠时间；-1 表示不重复
            long[] pattern = {0L, 1000L, 500L};
            // With these values the motor starts at once, runs 1000 ms and rests 500 ms, a single
            // pass of about 1.5 s.
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            vibrator.vibrate(pattern, -1, attributes);
        }
    }

    /**
     * Called only from the first onResume. A GiftSendEvent whose gift id differs from the current
     * model swaps the model and restarts playback. An event with the same id, or without a gift,
     * is ignored, so the running animation continues. A ClearEvent closes the dialog.
     */
    private void registerEventListeners() {
        EventBus.registerEvent(this, new EventHandler<GiftSendEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(GiftSendEvent event) {
                if (event != null && event.getGiftModel() != null) {
                    if (!TextUtils.equals(event.getGiftModel().getId(), model.getId())) {
                        model = event.getGiftModel();
                        playMedia();
                    }
                }
            }
        });
        EventBus.registerEvent(this, new EventHandler<ClearEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(ClearEvent event) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 创建并弹出对话框
     *
     * @param fragmentManager 管理器
     * @param model           礼物数据
     */
    public static void show(FragmentManager fragmentManager, GiftItem model) {
        // 已在显示时，通过事件切换到新的礼物
        if (isShowing.get()) {
            // The live dialog's GiftSendEvent handler takes the new gift, and no second dialog is
            // made.
            EventBus.sendEventGlobal(new GiftSendEvent(model));
            return;
        }
        // Set before show(), so a call that arrives before this dialog is on screen takes the
        // event path instead of stacking a second dialog.
        isShowing.set(true);

        AnimatedGiftDialog dialog = new AnimatedGiftDialog();
        Bundle bundle = new Bundle();
        // A null model is not stored, and onViewCreated then dismisses the dialog at once.
        if (model != null) {
            bundle.putSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}), model);
        }
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Back press and outside touches cannot close it. It closes through the close button, a
        // tap on the animation, the animation ending or a ClearEvent.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater,
                            @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {


        binding = PagGiftDialogBinding.inflate(inflater, container, false);
        return binding.rootView;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops and releases the player and cancels vibration, so neither outlives the view. Nulling
     * the field lets a later playMedia start clean.
     */
    @Override
    public void onDestroyView() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();  // 释放MediaPlayer资源
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // 宿主关闭时未经dismiss，也要复位标记（配置变更后对话框会恢复，保留标记）
        if (!isRemoving() && !requireActivity().isChangingConfigurations()) {
            isShowing.set(false);
        }
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        // Cleared before the base dismiss, so a show() made while this dialog closes creates a new
        // dialog instead of sending an event here. Afterwards DialogQueue is asked to show its
        // next dialog.
        isShowing.set(false);
        super.dismiss();
        DialogQueue.SingletonHolder.getInstance().showNext();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same order as dismiss(). Every close path in this class goes through this method.
        isShowing.set(false);
        super.dismissAllowingStateLoss();
        DialogQueue.SingletonHolder.getInstance().showNext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag makes registration happen on the first resume only, and never again for this
        // instance.
        if (firstResume) {
            firstResume = false;
            registerEventListeners();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            model = (GiftItem) getArguments().getSerializable(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        if (model == null) {
            dismissAllowingStateLoss();
            return;
        }

        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        binding.pagView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        playMedia();
    }

    /**
     * Held in a field so playMedia can remove and re-add the same object. Only onAnimationEnd
     * acts: it closes the dialog when the animation finishes.
     */
    public final PAGView.PAGViewListener animationListener = new PAGView.PAGViewListener() {
        @Override
        public void onAnimationStart(PAGView pagView) {
        }

        @Override
        public void onAnimationEnd(PAGView pagView) {
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationCancel(PAGView pagView) {
        }

        @Override
        public void onAnimationRepeat(PAGView pagView) {
        }

        @Override
        public void onAnimationUpdate(PAGView pagView) {
        }
    };

    /**
     * Plays the current model, both at start and when switching gifts. It tears down any running
     * animation and audio, prepares new audio synchronously, then loads the PAG file
     * asynchronously. Animation, audio and vibration start together in the load callback, so sound
     * does not run ahead of the picture.
     */
    public final void playMedia() {
        binding.ivClose.setVisibility(View.GONE);  // 隐藏关闭按钮

        // 停止PAGView播放
        if (binding.pagView.isPlaying()) {
            // Detached before stop(), so the old animation's callbacks do not reach the listener
            // that dismisses the dialog.
            binding.pagView.removeListener(animationListener);
            binding.pagView.stop();
        }

        // 停止并释放音频资源
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        // 准备播放音频
        if (!TextUtils.isEmpty(model.getAudioUrl())) {
            String filePath = model.getLocalAudioPath();
            // The player is created only when this check on the local path passes; otherwise the
            // gift plays silently.
            if (com.google.firebase.crashlytics.internal.common.C2D.xQz1aBf8ZkLm(filePath)) {
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(filePath);
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 设置PAGView文件并开始播放
        binding.pagView.setPathAsync(model.getLocalResPath(), pagFile -> {
            binding.pagView.play();
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
            if (model.isCheckVibrate()) {
                playVibration();
            }
        });

        // 添加PAGView的动画监听器
        binding.pagView.addListener(animationListener);
    }
}
