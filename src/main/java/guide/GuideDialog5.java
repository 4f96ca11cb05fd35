/*
 * Shows a full-screen guide dialog built from a serialized GuideMsgResponse that show11 places in
 * the fragment arguments. onViewCreated reads that data, dismisses at once when it is absent, and
 * otherwise sets up a vibrator, a sound from R.raw.chatk, a PAG animation and click handlers, then
 * calls updateViews. onResume starts vibration, looping sound and the wave view, onPause stops
 * them, and onDestroyView releases the player. NotificationGuideQueue is given the dialog in
 * onCreate and, on dismiss, drops it and shows the next queued one.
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
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.model.GuideMessage;
import com.calvodor.nayo.model.GuideMsgResponse;
import com.calvodor.nayo.utils.ActionHelper;
import com.calvodor.nayo.utils.ChatNavigator;
import com.calvodor.nayo.utils.NotificationGuideQueue;

import app.base.BaseDialogFragment;
import app.binding.DialogChatGuideBinding2;

import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.libpag.PAGFile;

public class GuideDialog5 extends BaseDialogFragment<BasePresenter> {

    /**
     * Null until onViewCreated reads the arguments, which is why onPause and onResume check it
     * before reading the action type.
     */
    public GuideMsgResponse guideData;
    /**
     * Created in onViewCreated, started in onResume, paused in onPause and released then set to
     * null in onDestroyView, so a recreated view builds a fresh player.
     */
    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;

    /**
     * Assigned in inflateView, so it is only usable between view creation and view destruction.
     */
    public DialogChatGuideBinding2 binding;

    public static GuideMsgResponse getGuideData(GuideDialog5 dialog) {
        return dialog.guideData;
    }

    /**
     * Called once at the end of onViewCreated, after guideData and its message have been checked
     * non-null.
     */
    private void updateViews() {
        GuideMessage data = guideData.getGuideMsg();
        // With an empty button name the accept text keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(data.getBtnName())) {
            binding.acceptText.setText(data.getBtnName());
        }
        // Action type 3 swaps the text buttons for the animated accept image, pulse animation and
        // wave view.
        boolean isVideo = data.getActionType() == 3;
        if (isVideo) {
            binding.cancelText.setVisibility(View.GONE);
            binding.acceptText.setVisibility(View.GONE);
            binding.acceptImage.setVisibility(View.VISIBLE);
            binding.pagAnimation.setVisibility(View.VISIBLE);
            binding.waveView.setVisibility(View.VISIBLE);
            binding.pagAnimation.play();
            // For type 3 the dialog cannot be closed with back or an outside touch, only through
            // the click handlers.
            if (getDialog() != null) {
                getDialog().setCancelable(false);
                getDialog().setCanceledOnTouchOutside(false);
            }
        } else {
            binding.cancelText.setVisibility(View.VISIBLE);
            binding.acceptText.setVisibility(View.VISIBLE);
            binding.acceptImage.setVisibility(View.INVISIBLE);
            binding.pagAnimation.setVisibility(View.GONE);
            binding.pagAnimation.stop();
            binding.waveView.setVisibility(View.INVISIBLE);
            binding.waveView.stop();
            if (getDialog() != null) {
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
            }
        }
        // The same image feeds the small avatar and a blurred copy used as the large backdrop.
        ImageLoader.loadImage(binding.avatar,
                data.getAvatarGif(), 0, 0);
        ImageLoader.loadBlurred(binding.bigAvatar, data.getAvatarGif(),
                new BlurTransformation(25, 10));

        if (!TextUtils.isEmpty(data.getNickName())) {
            binding.nickText.setText(data.getNickName());
            binding.nickText.setVisibility(View.VISIBLE);
        } else {
            binding.nickText.setVisibility(View.GONE);
        }
        // 标题
        if (!TextUtils.isEmpty(data.getTitle())) {
            binding.titleText.setText(data.getTitle());
        }
        // 距离
        if (TextUtils.isEmpty(data.getDistanceMile())) {
            binding.distanceText.setVisibility(View.GONE);
        } else {
            binding.distanceText.setVisibility(View.VISIBLE);
            binding.distanceText.setText(data.getDistanceMile());
        }
    }

    /**
     * Stores the data under a decoded key; onViewCreated reads it back with the same decode call,
     * so both places must keep matching arguments.
     */
    public static void show11(FragmentManager manager, GuideMsgResponse data) {
        GuideDialog5 dialog = new GuideDialog5();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), data);
        dialog.setArguments(bundle);
        dialog.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setupWindow(@NonNull Dialog dialog, @NonNull Window window) {
        super.setupWindow(dialog, window);
        // MATCH_PARENT on both axes makes the window cover the whole screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DialogChatGuideBinding2.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered at creation, so even a dialog that dismisses itself for missing data is later
        // removed by onDismiss.
        NotificationGuideQueue.pushDialog(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stop only when playing, then release and null the reference so onResume and onPause skip
        // the freed player.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        super.onDestroyView();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used by this dialog.
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The next queued dialog is shown only after this one is removed, so two guide dialogs are
        // not requested from the queue at once.
        super.onDismiss(dialog);
        // 放到dimiss后
        NotificationGuideQueue.removeDialog(this);
        NotificationGuideQueue.showNext();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing rather than releasing lets onResume continue the same player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        // The wave view only runs for action type 3, matching what updateViews made visible.
        if (guideData != null && guideData.getGuideMsg() != null
                && guideData.getGuideMsg().getActionType() == 3) {
            binding.waveView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 参数数组表示振动的间隔时间，第二个参数-1表示不重复
        long[] pattern = {0, 1000, 500};
        if (vibrator != null) {
            // Repeat index 0 loops the whole pattern until onPause or onDestroyView calls cancel.
            vibrator.vibrate(pattern, 0);
        }
        // start can throw if the player is in a state that does not allow it; the error is logged
        // and the dialog stays open.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (guideData != null && guideData.getGuideMsg() != null
                && guideData.getGuideMsg().getActionType() == 3) {
            binding.waveView.play();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            guideData = (GuideMsgResponse) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // 如果数据不存在则不显示
        if (guideData == null || guideData.getGuideMsg() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Records that the dialog was shown.
        ActionHelper.trackClick(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
        // 震动效果
        if (getContext() != null) {
            vibrator = (Vibrator) getContext().getSystemService(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
            // Frees any earlier player before replacing the reference.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // 创建 MediaPlayer 实例并设置资源
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.chatk);
        }

        // 点击事件
        SingleClickListener clickListener = new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.trackClick(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                // Reads guideData at click time; the chat is opened only when a message exists,
                // but the dialog is dismissed either way.
                GuideMessage data = guideData.getGuideMsg();
                if (data != null) {
                    ChatNavigator.openChat(getContext(), data.getAccountId(), data.getBtnFrom());
                }
                dismissAllowingStateLoss();
            }
        };

        // 设置循环次数为0表示一直循环
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})); // 加载动画文件
        binding.pagAnimation.setComposition(pagFile); // 设置动画
        binding.pagAnimation.setRepeatCount(0);

        // Tapping anywhere on the root counts as accepting, the same as the accept text or image.
        binding.rootView.setOnClickListener(clickListener);
        binding.acceptText.setOnClickListener(clickListener);
        binding.acceptImage.setOnClickListener(clickListener);
        // Cancel only records the click and closes, without opening a chat.
        binding.cancelText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ActionHelper.trackClick(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), null, null, null);
                dismissAllowingStateLoss();
            }
        });
        // Runs last so the composition is set before updateViews may call play.
        updateViews();
    }
}
