/*
 * Shows a full-screen, incoming-call style guide dialog built from a GuideMsgResponse. showGuide
 * stores the response in the fragment arguments; onViewCreated reads it back, creates the
 * main-thread handler, vibrator and ringtone player, wires the click and event handlers, and then
 * calls updateView to bind the message fields. Each instance adds itself to NotificationGuideQueue
 * in onCreate, and on dismissal removes itself and calls showNext. onResume starts vibration, the
 * looping ringtone and the wave animation, onPause stops them, and onDestroyView releases them.
 * The dialog closes after 30 seconds, 2 seconds after a refresh event, on cancel, or after opening
 * a chat.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.DownloadType;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.AppUtils2;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;
import com.calvodor.nayo.utils.ResourceDownloader;

import app.base.BaseDialogFragment;
import app.binding.ChatGuideVideoCallBinding;
import app.dialog.PopupDialog;
import app.event.RefreshEvent;
import image.ImageLoader;
import decoding.StringDecoders;
import listener.SingleClickListener;
import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

public class GuideDialog4 extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView; every view access in this class goes through it.
     */
    public ChatGuideVideoCallBinding binding;
    /**
     * Created in onViewCreated on the main looper and shared by the refresh-event close and the
     * 30-second auto-close; onDestroyView clears both pending callbacks.
     */
    public Handler handler;
    public Vibrator vibrator;
    /**
     * Created in onViewCreated, started in onResume, paused in onPause and released in
     * onDestroyView, which sets it back to null so later lifecycle calls skip it.
     */
    public MediaPlayer player;
    /**
     * Read from the arguments in onViewCreated; if it or its message is null, the dialog dismisses
     * itself at once.
     */
    public GuideMsgResponse data;

    /**
     * Created lazily in updateView and reused on later calls, so onDestroyView can unregister this
     * same instance from the downloader.
     */
    public ResourceDownloader.Callback downloadListener = null;

    /**
     * Binds the message to the views and, through the action type, decides which accept control is
     * shown and whether the user can dismiss the dialog.
     */
    private void updateView() {
        GuideMessage msg = data.getGuideMsg();
        if (!TextUtils.isEmpty(msg.getBtnName())) {
            binding.tvAccept.setText(msg.getBtnName());
        }

        // 播放接通按钮
        if (msg.getActionType() != 3) {
            binding.tvCancel.setVisibility(View.VISIBLE);
            binding.tvAccept.setVisibility(View.VISIBLE);
            binding.ivAccept.setVisibility(View.INVISIBLE);

            binding.waveView.setVisibility(View.INVISIBLE);
            binding.waveView.stop();

            // getDialog() can be null when the fragment has no dialog, so the cancel flags are set
            // only when one exists.
            if (getDialog() != null) {
                this.getDialog().setCancelable(true);
                this.getDialog().setCanceledOnTouchOutside(true);
            }
        } else {
            // Action type 3 hides both text buttons, shows only the image accept button with the
            // wave animation, and blocks back-press and outside-touch dismissal; onPause and
            // onResume check the same type to stop and start the wave.
            binding.tvCancel.setVisibility(View.GONE);
            binding.tvAccept.setVisibility(View.GONE);
            binding.ivAccept.setVisibility(View.VISIBLE);
            binding.waveView.setVisibility(View.VISIBLE);

            if (getDialog() != null) {
                this.getDialog().setCancelable(false);
                this.getDialog().setCanceledOnTouchOutside(false);
            }
        }

        ImageLoader.load(binding.ivAvatar, msg.getAvatarGif(), 0, 0);

        if (!TextUtils.isEmpty(msg.getNickName())) {
            binding.tvNick.setText(msg.getNickName());
            binding.tvNick.setVisibility(View.VISIBLE);
        } else {
            binding.tvNick.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg.getTitle())) {
            binding.tvTitle.setText(msg.getTitle());
        }
        // A distance gets a decoded suffix appended; an empty or null distance hides the view
        // instead.
        if (!TextUtils.isEmpty(msg.getDistance())) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            binding.tvDistance.setText(msg.getDistance()
                    + StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.tvDistance.setVisibility(View.GONE);
        }

        String backgroundImg = msg.getBackgroundImg();
        // The URL is lowercased, so the suffix test ignores case. A match hides the static image
        // and plays the downloaded file in pagView. A null URL fails the test and reaches the else
        // branch, which passes null to ImageLoader.
        if (backgroundImg != null && backgroundImg.toLowerCase()
                .endsWith(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}))) {
            binding.ivBigAvatar.setVisibility(View.GONE);
            String fileName = ResourceDownloader.getFileName(backgroundImg);
            // Created only once, so repeated updateView calls hand the downloader the same
            // callback.
            if (downloadListener == null) {
                downloadListener = new ResourceDownloader.Callback() {
                    @Override
                    public void onProgress(long size) {
                    }

                    @Override
                    public void onDownloaded(DownloadType type, String url, String savePath) {
                        // Playback is skipped if the fragment is already detached when the
                        // download finishes.
                        if (!isDetached()) {
                            binding.pagView.setPath(savePath);
                            binding.pagView.setRepeatCount(0);
                            binding.pagView.play();
                        }
                    }
                };
            }
            // fileName comes from ResourceDownloader.getFileName on the URL; the saved path comes
            // back through onDownloaded.
            ResourceDownloader.InstanceHolder.get().download(backgroundImg,
                    StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}), fileName, downloadListener);
        } else {
            ImageLoader.load(binding.ivBigAvatar, msg.getBackgroundImg(), 0, 0);
        }
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window w) {
        super.setupWindow(dialog, w);
        // Full-width, full-height window centered on screen, so the call screen covers the
        // display.
        w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        w.setGravity(Gravity.CENTER);
        this.setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChatGuideVideoCallBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers with the queue before the base creation runs; the matching removal happens in
        // onDismiss.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Stops sound, vibration, pending delayed dismissals and the download callback before the
     * views go away. removeCallbacksAndMessages(null) drops every queued runnable on this handler.
     */
    @Override
    public void onDestroyView() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (downloadListener != null) {
            ResourceDownloader.getDownloader().removeCallback(downloadListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // After the base dismissal, the dialog leaves the queue and the queue is asked to show its
        // next entry.
        super.onDismiss(dialog);
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only if playing, so onResume can restart the same player.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (data != null && data.getGuideMsg() != null && data.getGuideMsg().getActionType() == 3) {
            binding.waveView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pattern is {delay, on, off} in milliseconds, and repeat index 0 loops it. For
        // example, it starts at once, vibrates 1000 ms, rests 500 ms, then repeats until cancel()
        // in onPause or onDestroyView.
        long[] pattern = {0, 1000, 500};
        if (vibrator != null) {
            vibrator.vibrate(pattern, 0);
        }
        // MediaPlayer.start throws IllegalStateException from an invalid state; catching it keeps
        // onResume going so the wave animation below still starts.
        try {
            if (player != null) {
                player.start();
                player.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data != null && data.getGuideMsg() != null && data.getGuideMsg().getActionType() == 3) {
            binding.waveView.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments or a usable message, the method returns before the handler, player or
        // listeners are created, leaving those fields null for later lifecycle calls.
        if (getArguments() != null
                && getArguments().containsKey(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}))) {
            data = (GuideMsgResponse) getArguments()
                    .getSerializable(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
        }
        if (data == null || data.getGuideMsg() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Main-looper handler so both delayed dismissals run on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        ActionHelper.log(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}), null, null, null);

        if (getContext() != null) {
            vibrator = (Vibrator) getContext()
                    .getSystemService(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
            // Releases any player left from an earlier view before a new one is created.
            // MediaPlayer.create returns null on failure, which the null checks elsewhere
            // tolerate.
            if (player != null) {
                player.release();
                player = null;
            }
            player = MediaPlayer.create(getContext(), R.raw.chatk);
        }

        // On a matching refresh event, hides both text buttons, shows the connecting label and
        // dismisses 2000 ms later through the shared handler.
        EventBus.registerEvent(this, new EventHandler<RefreshEvent>() {
            @Override
            public String getEventType() {
                return StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(RefreshEvent event) {
                binding.tvAccept.setVisibility(View.INVISIBLE);
                binding.tvCancel.setVisibility(View.INVISIBLE);

                binding.tvConnecting.setVisibility(View.VISIBLE);
                handler.postDelayed(() -> dismissAllowingStateLoss(), 2000);
            }
        });

        // Shared by both accept views. RxPermissions.request emits one Boolean that is true only
        // when every requested permission is granted. AutoDispose ends the subscription at
        // ON_DESTROY.
        SingleClickListener listener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.log(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}), null, null, null);
                RxPermissions rxPermissions = new RxPermissions(GuideDialog4.this);
                rxPermissions.request(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}),
                                StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
                        .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(GuideDialog4.this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<Boolean>() {
                            @Override
                            public void onNext(@NonNull Boolean aBoolean) {
                                if (aBoolean) {
                                    GuideMessage msg = data.getGuideMsg();
                                    if (msg != null) {
                                        // With a goto URL, the URL opens and the dialog stays up;
                                        // otherwise the chat opens and the dialog closes.
                                        if (!TextUtils.isEmpty(msg.getGotoUrl())) {
                                            ChatNavigator.openUrl(getContext(), msg.getGotoUrl(), false);
                                        } else {
                                            ChatNavigator.openChat(getContext(), msg.getAccountId(), msg.getBtnFrom());
                                            dismissAllowingStateLoss();
                                        }
                                    }
                                } else {
                                    // On denial, a popup with go-on and cancel buttons appears;
                                    // only a click reported as index 0 requests overlay permission
                                    // with request code 99.
                                    PopupDialog.showPopupWithListener(getChildFragmentManager(),
                                            new PopupDialogInfo.Builder()
                                                    .setContent(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}))
                                                    .addButton(getString(R.string.go_on), "")
                                                    .addButton(getString(R.string.cancel), "")
                                                    .build(),
                                            new PopupDialog.Listener() {
                                                @Override
                                                public void onButtonClick(int which, String customValue) {
                                                    if (which == 0) {
                                                        AppUtils2.requestOverlayPermission(GuideDialog4.this, 99);
                                                    }
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        };
        binding.tvAccept.setOnClickListener(listener);
        binding.ivAccept.setOnClickListener(listener);
        // Cancel logs the action and closes the dialog without touching the player; cleanup
        // happens in onDestroyView.
        binding.tvCancel.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.log(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}), null, null, null);
                dismissAllowingStateLoss();
            }
        });

        // Runs last because it reads data and the binding set up above.
        updateView();

        // Close the guide automatically after 30 seconds
        handler.postDelayed(() -> dismissDialog(this), 30000);
    }

    /**
     * Target of the 30-second timer; logs before dismissing so the auto-close is recorded.
     */
    public static void dismissDialog(GuideDialog4 dialog) {
        ActionHelper.log(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}), null, null, null);
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this dialog.
        return null;
    }

    /**
     * Serializes resp into the arguments and shows the dialog under a fixed tag; queue
     * registration happens later, when the fragment manager runs onCreate.
     */
    public static void showGuide(FragmentManager fragmentManager, GuideMsgResponse resp) {
        GuideDialog4 dialog = new GuideDialog4();
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}), resp);
        dialog.setArguments(bundle);

        dialog.show(fragmentManager, StringDecoders.DEFAULT.decode(new byte[]{}, new byte[]{}));
    }

}
