/*
 * Shows a full-screen prompt for an IM message. The prompt holds the sender's nickname, an avatar
 * and a button whose text is chosen from a gender value in the message's push payload. The static
 * show method puts the message into the fragment arguments, and onViewCreated reads it back; if no
 * message is there, the dialog dismisses at once. Tapping the button or anywhere on the root view
 * opens the chat session for the message's session id and then dismisses. The close icon only
 * dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.mvp.BasePresenter;
import com.calvodor.nayo.lib.util.SpanTextBuilder;
import com.calvodor.nayo.utils.ChatNavigator;

import app.base.BaseDialogFragment;
import app.binding.DialogReplayMessageBinding;
import image.ImageLoader;
import decoding.DecoderHolder;
import listener.SingleClickListener;

import java.util.Map;

/**
 * See what he/she said 弹窗
 */
public class SeeWhatSaidDialog extends BaseDialogFragment<BasePresenter> {
    private DialogReplayMessageBinding binding;

    private IMMessage message; // imMessage

    /**
     * A null message still shows the dialog with an empty bundle. onViewCreated then finds no
     * message and dismisses it.
     */
    public static void show(FragmentManager manager, IMMessage message) {
        SeeWhatSaidDialog dialog = new SeeWhatSaidDialog();
        Bundle bundle = new Bundle();
        if (message != null) {
            // The IMMessage goes into the arguments through putSerializable and is read back in
            // onViewCreated with the matching getSerializable call.
            bundle.putSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), message);
        }
        dialog.setArguments(bundle);
        dialog.show(manager, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void configureDialog(@NonNull Dialog dialog, @NonNull Window window) {
        super.configureDialog(dialog, window);
        // 设置宽度还有重心
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        setStatusBarAppearance(false, false);
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogReplayMessageBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            message = (IMMessage) getArguments().getSerializable(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        }
        // Covers both missing arguments and an absent message entry. Nothing else is bound or
        // wired in that case.
        if (message == null) {
            dismissAllowingStateLoss();
            return;
        }
        // 设置文案
        SpanTextBuilder spanBuilder = new SpanTextBuilder();
        // The nickname is followed by a decoded suffix, and the combined text goes into
        // tvPopReplayDesc.
        spanBuilder.append(message.getFromNick());
        spanBuilder.append(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
        binding.tvPopReplayDesc.setText(spanBuilder.builder);

        // 根据 imMessage 的信息，获取消息发送人的性别
        Map<String, Object> pushPayload = message.getPushPayload();
        // Starts empty, so a missing payload or missing key falls to the else branch and the
        // see_what_she_said text.
        String gender = "";
        if (pushPayload != null && pushPayload.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            gender = pushPayload.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString();
        }
        if (TextUtils.equals(gender, DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            binding.tvPopReplayBtn.setText(R.string.see_what_he_said);
        } else {
            binding.tvPopReplayBtn.setText(R.string.see_what_she_said);
        }

        // 加载头像
        String avatar = "";
        if (pushPayload != null && pushPayload.containsKey(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}))) {
            avatar = pushPayload.get(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{})).toString();
        }
        ImageLoader.load(binding.ivAvatar, avatar, 0, 0);

        // 跳转到聊天页面的点击事件
        SingleClickListener jumpClickListener = new SingleClickListener(800L) {
            @Override
            public void onSingleClick(View v) {
                // The message was already checked non-null in onViewCreated. The session opens
                // with the current activity before the dialog is dismissed.
                if (message != null) {
                    ChatNavigator.openSession(getActivity(), message.getSessionId(), DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}));
                }
                dismissAllowingStateLoss();
            }
        };
        binding.tvPopReplayBtn.setOnClickListener(jumpClickListener);
        binding.rootView.setOnClickListener(jumpClickListener);

        // 关闭
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
