package chat;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.calvodor.nayo.R;
import com.calvodor.nayo.lib.model.QuickAction;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.calvodor.nayo.lib.util.PermissionHelper;
import com.calvodor.nayo.model.PopupDialogInfo;
import com.calvodor.nayo.utils.ChatNavigator;

import app.chat.ChatActivity;

import app.dialog.PopupDialog;

import secure.StringPool;

public class ChatPageFragment$VoiceRecordTouchListener implements View.OnTouchListener {
    public final ChatPageFragment chatFragment;

    public ChatPageFragment$VoiceRecordTouchListener(ChatPageFragment chatFragment) {
        this.chatFragment = chatFragment;
    }

    public static void reportError(Throwable error) {
        StringPool.decoder.decode(new byte[]{}, new byte[]{});
        StringPool.decoder.decode(new byte[]{}, new byte[]{});
    }

    public static void confirmLeave(ChatPageFragment$VoiceRecordTouchListener voiceListener, Boolean granted) {
        if (!granted) {
            PopupDialog.showPopupWithListener(voiceListener.chatFragment.getChildFragmentManager(), new PopupDialogInfo.Builder().setContent(StringPool.decoder.decode(new byte[]{}, new byte[]{})).addButton(voiceListener.chatFragment.getString(R.string.go_on), "").addButton(voiceListener.chatFragment.getString(R.string.cancel), "").build(), new ChatPageFragment$VoiceRecordTouchListener$LeaveConfirmCallback(voiceListener));
        }
    }

    public static Boolean isVoiceAction(QuickAction quickAction) {
        return TextUtils.equals(quickAction.getType(), QuickAction.Type.voice.name());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!chatFragment.voiceButton.isActivated()) {
                // 没有激活
                chatFragment.requestQuickAction(StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if (chatFragment.chatConfig != null && CollectionUtils2.isNotEmpty(chatFragment.chatConfig.getQuickActionsObj())) {
                QuickAction quickAction = kotlin.collections.QJ4.N0(chatFragment.chatConfig.getQuickActionsObj(), ChatPageFragment$VoiceRecordTouchListener::isVoiceAction);
                if (quickAction != null && !TextUtils.isEmpty(quickAction.getGotoUrl())) {
                    ChatNavigator.openUrl(chatFragment.getContext(), quickAction.getGotoUrl(), false);
                    return false;
                }
            }
            if (!PermissionHelper.hasPermissions(chatFragment.getContext(), new String[]{StringPool.decoder.decode(new byte[]{}, new byte[]{})})) {
                RxPermissions rxPermissions = new RxPermissions(chatFragment);
                rxPermissions.request(StringPool.decoder.decode(new byte[]{}, new byte[]{})).subscribe((Boolean granted) -> confirmLeave(this, granted), ChatPageFragment$VoiceRecordTouchListener::reportError);
                return false;
            }
            chatFragment.initRecorder();
            chatFragment.chatViewBinding.llAudioRecord.setVisibility(View.VISIBLE);
            v.setSelected(true);
            if (chatFragment.getActivity() instanceof ChatActivity) {
                ((ChatActivity) chatFragment.getActivity()).setInputEnabled(false);
            }
            chatFragment.startRecording();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (!v.isActivated()) {
                return true;
            }
            v.setSelected(false);
            if (chatFragment.getActivity() instanceof ChatActivity) {
                ((ChatActivity) chatFragment.getActivity()).setInputEnabled(true);
            }
            chatFragment.stopRecording(chatFragment.isInAudioRecordArea(v, event));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (!v.isActivated()) {
                return true;
            }
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            Rect status = new Rect();
            chatFragment.chatViewBinding.llAudioRecord.getGlobalVisibleRect(status);
            if (status.contains((int) rawX, (int) rawY)) {
                chatFragment.chatViewBinding.tvAudioTip.setText(StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                chatFragment.chatViewBinding.tvAudioTip.setBackgroundResource(com.netease.yunxin.kit.chatkit.ui.R.drawable.shape_record_view_bottom_bg);
            } else {
                chatFragment.chatViewBinding.tvAudioTip.setText(StringPool.decoder.decode(new byte[]{}, new byte[]{}));
                chatFragment.chatViewBinding.tvAudioTip.setBackground(null);
            }
        }
        return true;
    }
}
