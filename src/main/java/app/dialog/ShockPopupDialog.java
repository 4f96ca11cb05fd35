/*
 * Shows a top-anchored popup for an IM message whose attachment is a ShockAttachment, with a
 * ringing sound, looping vibration and a PAG animation. showShockDialog puts the message into the
 * fragment arguments, and onViewCreated reads it back, dismissing at once if it is absent.
 * onViewCreated also fills the animation's text and image layers from the attachment and the
 * stored icon, and it wires up the ways to close the popup: swiping the sheet away, tapping the
 * button, tapping the animation, or a timed dismiss. Alerts start in onResume and stop in onPause
 * or when a SimpleEvent arrives. onDestroyView releases the player, the timer and the image loads.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;

import app.ui.SheetBehavior;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.R;
import com.calvodor.nayo.im.attachment.ShockAttachment;
import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.event.EventHandler;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.ActivityStack;
import com.calvodor.nayo.lib.util.KeyValueStore;
import com.calvodor.nayo.utils.ChatNavigator;
import app.base.BaseDialogFragment;
import app.binding.ShockMessageBinding;
import app.config3.StringTable;
import app.event.PopupActivityEvent;
import app.event.SimpleEvent;
import image.ImageLoader;
import app.target.ImageTarget;
import app.transition.ImageTransition;
import listener.SingleClickListener;
import app.preview.PopupMessageActivity;
import decoding.DecoderHolder;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGText;

/**
 * 抖动消息顶部弹窗
 */
public class ShockPopupDialog extends BaseDialogFragment<BasePresenter> {

    /**
     * Assigned in inflateView; the inset listener, the click handlers and the image callbacks all
     * read it.
     */
    public ShockMessageBinding binding;
    /**
     * Created in onViewCreated, started in onResume, stopped by stopAlerts, and released and set
     * to null in onDestroyView. It stays null if onViewCreated returns early or if
     * MediaPlayer.create fails, and every use checks for that.
     */
    public MediaPlayer player;
    /**
     * A system service looked up by a decoded name and cast to Vibrator. It stays null when
     * onViewCreated returns early.
     */
    public Vibrator vibrator;
    /**
     * Runs on the main looper and carries only the delayed auto-dismiss; onDestroyView removes all
     * of its callbacks.
     */
    public Handler handler;
    public IMMessage message;
    /**
     * Kept as fields so that onDestroyView can cancel their loads through Glide.
     */
    public ImageTarget<Bitmap> avatarTarget,iconTarget;

    /**
     * A null message still shows the dialog, but with empty arguments, so onViewCreated dismisses
     * it straight away. The argument key written here must match the key read in onViewCreated;
     * both come from the same decode call.
     */
    public static void showShockDialog(FragmentManager fm, IMMessage message) {
        ShockPopupDialog dialog = new ShockPopupDialog();
        Bundle bundle = new Bundle();
        if (message != null)
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        dialog.setArguments(bundle);
        dialog.show(fm, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Removing the dim keeps the screen below visible. Because back presses and outside touches do
     * not cancel the dialog, it closes only through the paths set up in onViewCreated.
     */
    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        window.setDimAmount(0f); // Remove dimming
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here before onViewCreated runs, which dereferences it throughout.
        binding = ShockMessageBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called before the dialog is built so that the top slide theme applies.
        setStyle(STYLE_NO_FRAME, R.style.my_dialog_top_slide);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the early return, so the removeCallbacksAndMessages call in onDestroyView
        // always has a handler, even when the dialog dismisses itself at once.
        handler = new Handler(Looper.getMainLooper());
        if (getArguments() != null) {
            message = (IMMessage) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }

        // Without a message nothing else is set up. The null checks in onResume and onDestroyView
        // then skip the player, the vibrator and the image targets.
        if (message == null) {
            dismissAllowingStateLoss();
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                Insets systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Pushes the content below the status bar by making its top margin equal to the
                // top system-bar inset.
                if (binding.flContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) binding.flContainer.getLayoutParams()).topMargin = systemBarInsets.top;
                }
                return insets;
            }
        });

        vibrator = (Vibrator) getContext().getSystemService(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        // Releases any earlier player before a new one is created, so only one player holds the
        // ring resource.
        if (player != null) {
            player.release();
            player = null;
        }
        player = MediaPlayer.create(getContext(), R.raw.ring);

        // Any SimpleEvent of this type silences the sound and vibration but leaves the popup open.
        EventBus.registerEvent(this, new EventHandler<SimpleEvent>() {
            @Override
            public String getEventType() {
                return DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onEvent(SimpleEvent event) {
                stopAlerts();
            }
        });

        // Expects the message's attachment to be a ShockAttachment; both the button label and the
        // popup text come from it.
        ShockAttachment attachment = (ShockAttachment) message.getAttachment();
        String popBtnName = attachment.getPopBtnName();
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));

        // Text layer 0 gets the button name and text layer 1 the popup text, each in faux bold. An
        // empty value keeps the text already in the composition.
        if (!TextUtils.isEmpty(popBtnName)) {
            PAGText text = pagFile.getTextData(0);
            text.text = popBtnName;
            text.fauxBold = true;
            pagFile.replaceText(0, text);
        }

        String popText = attachment.getPopText();
        if (!TextUtils.isEmpty(popText)) {
            PAGText text = pagFile.getTextData(1);
            text.text = popText;
            text.fauxBold = true;
            pagFile.replaceText(1, text);
        }
        binding.pagView.setComposition(pagFile);
        // With a repeat count of 0 the PAG view loops the animation without end.
        binding.pagView.setRepeatCount(0);
        binding.pagView.play();

        // The bitmap arrives after playback has started and replaces image layer 1 of the
        // composition that is playing. The instanceof check skips the swap if the view holds no
        // PAGFile.
        avatarTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                if (binding.pagView.getComposition() instanceof PAGFile) {
                    ((PAGFile) binding.pagView.getComposition()).replaceImage(1, PAGImage.FromBitmap(resource));
                }
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        // The avatar is loaded as a 360 by 360 bitmap with a center crop.
        ImageLoader.loadBitmap(getContext(), attachment.getAvatarGif(), 360, 360, avatarTarget, new com.bumptech.glide.load.resource.bitmap.CenterCrop());

        // Does the same as avatarTarget but for image layer 2, using the icon URL stored under
        // StringTable.ICON_KEY.
        iconTarget = new ImageTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable ImageTransition<? super Bitmap> transition) {
                if (binding.pagView.getComposition() instanceof PAGFile) {
                    ((PAGFile) binding.pagView.getComposition()).replaceImage(2, PAGImage.FromBitmap(resource));
                }
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
        ImageLoader.loadBitmap(getContext(), KeyValueStore.getInstance().getString(StringTable.ICON_KEY), 360, 360, iconTarget, new com.bumptech.glide.load.resource.bitmap.CenterCrop());

        SheetBehavior behavior = SheetBehavior.from(binding.ctContent);
        // The sheet starts in state 3; the callback below closes the dialog when the sheet reaches
        // state 4.
        behavior.setState(3);
        behavior.addSheetCallback(new SheetBehavior.SheetCallback(0) {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The sheet being swiped away closes the dialog
                if (newState == 4) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset, @Nullable Boolean isOpening) {
            }
        });

        binding.tvBtn.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                // handleAttachmentClick always dismisses, whichever branch it takes.
                handleAttachmentClick();
            }
        });
        binding.pagView.setOnClickListener(new SingleClickListener(300) {
            @Override
            public void onSingleClick(View v) {
                // Tapping the animation does nothing unless a PopupMessageActivity is on top.
                dismissIfInCall();
            }
        });

        // Close automatically after 20 seconds
        handler.postDelayed(ShockPopupDialog.this::dismissAllowingStateLoss, 20000);
    }

    /**
     * Stops the sound and vibration without releasing the player; the release happens only in
     * onDestroyView.
     */
    private void stopAlerts() {
        if (player != null && player.isPlaying()) player.stop();
        if (vibrator != null) vibrator.cancel();
    }

    /**
     * When a PopupMessageActivity is on top, a global PopupActivityEvent is sent in place of
     * opening the chat. Otherwise the chat opens for the attachment's account id and its
     * top-user-from value. The dialog is dismissed in every case, even when the attachment is not
     * a ShockAttachment.
     */
    private void handleAttachmentClick() {
        if (message != null && message.getAttachment() instanceof ShockAttachment) {
            if (ActivityStack.InstanceHolder.instance.getTopBaseActivity() instanceof PopupMessageActivity) {
                EventBus.sendEventGlobal(new PopupActivityEvent(0));
            } else {
                ChatNavigator.openChat(getContext(), ((ShockAttachment) message.getAttachment()).getAccountId(), ((ShockAttachment) message.getAttachment()).getMsgTopUserFrom());
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Both the event and the dismiss happen only when a PopupMessageActivity is on top.
     */
    public final void dismissIfInCall() {
        if (ActivityStack.InstanceHolder.instance.getTopBaseActivity() instanceof PopupMessageActivity) {
            EventBus.sendEventGlobal(new PopupActivityEvent(0));
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pattern waits 0 ms, vibrates for 1000 ms, then pauses for 500 ms. With a repeat
        // index of 0 it restarts from the first entry, so it cycles every 1.5 seconds until it is
        // cancelled.
        long[] pattern = new long[]{0, 1000, 500};
        if (vibrator != null) {
            // Cancelling first stops a second resume from starting a vibration on top of one
            // already running.
            vibrator.cancel();
            vibrator.vibrate(pattern, 0);
        }
        if (player != null && !player.isPlaying()) {
            player.start();
            player.setLooping(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Alerts run only while the dialog is resumed.
        stopAlerts();
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: stop and release the player, cancel the vibration, drop the
        // pending auto-dismiss so it cannot fire after the view is gone, then cancel both image
        // loads so that late bitmaps never reach the PAG view. Any exception from clearing the
        // loads is swallowed so that super.onDestroyView still runs.
        if (player != null && player.isPlaying()) player.stop();
        if (player != null) player.release();
        player = null;
        if (vibrator != null) vibrator.cancel();
        handler.removeCallbacksAndMessages(null);
        try {
            if (iconTarget != null) com.bumptech.glide.Glide.with(ShockPopupDialog.this).clear(iconTarget);
            if (avatarTarget != null) com.bumptech.glide.Glide.with(ShockPopupDialog.this).clear(avatarTarget);
        } catch (Exception ignored) {
        }
        super.onDestroyView();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is supplied for this dialog.
        return null;
    }
}
