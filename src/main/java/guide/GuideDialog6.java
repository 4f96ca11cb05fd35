/*
 * Shows an incoming-chat style dialog that is full width, pinned to the top and undimmed. It plays
 * a looping ring and a repeating vibration while resumed and opens the chat when tapped. showGuide
 * serializes the GuideMsgResponse into the arguments, and onViewCreated reads it back, creates the
 * vibrator and player, wires the clicks and fills the views; without a message it dismisses
 * itself. onCreate registers the dialog with NotificationGuideQueue, and onDismiss removes it and
 * shows the next queued one. onResume starts the ring and vibration, onPause stops them, and
 * onDestroyView releases the player.
 */
package guide;

import android.app.Dialog;
import android.content.DialogInterface;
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

import com.calvodor.nayo.R;
import com.calvodor.nayo.enums.VideoVerifyStatus;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import app.binding.DialogChatGuideLBinding;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

public class GuideDialog6 extends BaseDialogFragment<BasePresenter> {

    /**
     * Set in inflateView; usable only between view creation and onDestroyView.
     */
    public DialogChatGuideLBinding binding;
    /**
     * Filled from the arguments in onViewCreated; when it or its message is null, the dialog
     * dismisses itself.
     */
    public GuideMsgResponse guideData;
    /**
     * Created per view in onViewCreated, looped in onResume, paused in onPause and released in
     * onDestroyView.
     */
    public MediaPlayer ringPlayer;
    public Vibrator vibrator;

    @Override
    public BasePresenter createPresenter() {
        // The dialog makes no server calls, so it has no presenter.
        return null;
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A dim amount of zero leaves the screen behind the banner fully visible.
        window.setDimAmount(0.f);
        window.setGravity(Gravity.TOP);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogChatGuideLBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and removed in onDismiss, so the dialog stays in the queue from creation
        // until dismissal.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (ringPlayer != null) {
            ringPlayer.release();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Removing this dialog first means it is no longer queued when showNext picks the next
        // dialog.
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing rather than stopping keeps the player ready, so start in onResume continues from
        // the paused position.
        if (ringPlayer != null && ringPlayer.isPlaying()) {
            ringPlayer.pause();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeat the vibration pattern from its start
        if (vibrator != null) {
            // Pattern: 0 ms delay, 1000 ms on, 500 ms off; repeat index 0 loops it until cancel in
            // onPause.
            vibrator.vibrate(new long[]{0, 1000, 500}, 0);
        }
        // A player in the wrong state throws from start; the exception is only logged, so onResume
        // still completes.
        try {
            if (ringPlayer != null) {
                ringPlayer.start();
                // Looping is set after start, so the ring continues until onPause pauses it.
                ringPlayer.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}))) {
                guideData = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (guideData != null && guideData.getGuideMsg() != null) {
            if (getContext() != null) {
                // The vibrator is looked up on every view creation, under a service name taken
                // from the decoder.
                vibrator = (Vibrator) getContext().getSystemService(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
                // Releases any player left from an earlier view before replacing it, so two
                // players never ring at once.
                if (ringPlayer != null) {
                    ringPlayer.release();
                    ringPlayer = null;
                }
                // MediaPlayer.create returns null when the sound cannot be prepared, which the
                // null checks in onResume, onPause and onDestroyView allow for.
                ringPlayer = MediaPlayer.create(getContext(), R.raw.ring);
            }
            // Tapping the banner and tapping the chat button do the same thing: open the chat,
            // then dismiss. The close icon only dismisses.
            binding.root.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    GuideMessage data = guideData.getGuideMsg();
                    if (data != null) {
                        ChatNavigator.navigateToChat(getContext(), data.getAccountId(), data.getBtnFrom());
                    }
                    // dismissAllowingStateLoss also works after the host has saved its state, so a
                    // late tap cannot throw.
                    dismissAllowingStateLoss();
                }
            });
            binding.tvChat.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    GuideMessage data = guideData.getGuideMsg();
                    if (data != null) {
                        ChatNavigator.navigateToChat(getContext(), data.getAccountId(), data.getBtnFrom());
                    }
                    dismissAllowingStateLoss();
                }
            });
            binding.ivClose.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
            bindGuideMsg();
        } else {
            // With no message the dialog closes at once, which still runs onDismiss and advances
            // the queue.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Requires guideData and its message to be non-null, which onViewCreated checks before calling
     * this.
     */
    private void bindGuideMsg() {
        GuideMessage data = guideData.getGuideMsg();
        // actionType 1 makes the dialog closable by the icon, the back key or an outside tap; any
        // other value leaves only the chat taps to close it.
        if (data.getActionType() == 1) {
            binding.ivClose.setVisibility(View.VISIBLE);
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        } else {
            binding.ivClose.setVisibility(View.GONE);
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
        ImageLoader.load(binding.ivAvatar, data.getAvatarGif(), 0, 0);
        if (!TextUtils.isEmpty(data.getNickName())) {
            binding.tvNick.setText(data.getNickName());
            binding.tvNick.setVisibility(View.VISIBLE);
        } else {
            binding.tvNick.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getAge())) {
            binding.tvAge.setVisibility(View.VISIBLE);
            binding.tvAge.setText(data.getAge());
        } else {
            binding.tvAge.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(data.getActiveTime())) {
            binding.tvOnlineStatus.setVisibility(View.GONE);
        } else {
            binding.tvOnlineStatus.setVisibility(View.VISIBLE);
            binding.tvOnlineStatus.setText(data.getActiveTime());
        }
        // The auth badge is shown only when the status string equals the name of
        // VideoVerifyStatus.PASS.
        if (TextUtils.equals(data.getRealPersonAuthStatus(), VideoVerifyStatus.PASS.name())) {
            binding.tvAuth.setVisibility(View.VISIBLE);
        } else {
            binding.tvAuth.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getDistanceMile())) {
            binding.tvDistance.setVisibility(View.VISIBLE);
            binding.tvDistance.setText(data.getDistanceMile());
        } else {
            // INVISIBLE rather than GONE keeps the distance slot in the layout, unlike the other
            // empty fields.
            binding.tvDistance.setVisibility(View.INVISIBLE);
        }
        // Result of the comparison is not used
        TextUtils.equals(data.getSex(), DecoderHolder.decoder.decode(new byte[]{-44}, new byte[]{}));
        // Without a button name, the chat button keeps the text from its layout.
        if (!TextUtils.isEmpty(data.getBtnName())) {
            binding.tvChat.setText(data.getBtnName());
        }
    }

    /**
     * Creates and shows a new dialog; the data travels as a Serializable argument, so it is
     * restored if the fragment is recreated.
     */
    public static void showGuide(FragmentManager fragmentManager, GuideMsgResponse guideData) {
        GuideDialog6 dialog = new GuideDialog6();
        Bundle args = new Bundle();
        args.putSerializable(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}), guideData);
        dialog.setArguments(args);
        dialog.show(fragmentManager, DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
    }
}
