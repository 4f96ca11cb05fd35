package chat;

import com.calvodor.nayo.lib.util.AppUtils2;

import app.dialog.PopupDialog;

public class ChatPageFragment$VoiceRecordTouchListener$LeaveConfirmCallback implements PopupDialog.Listener {
    public final ChatPageFragment$VoiceRecordTouchListener voiceListener;

    public ChatPageFragment$VoiceRecordTouchListener$LeaveConfirmCallback(ChatPageFragment$VoiceRecordTouchListener voiceListener) {
        this.voiceListener = voiceListener;
    }

    @Override
    public void onButtonClick(int index, String tag) {
        if (index == 0) {
            AppUtils2.requestOverlayPermission(voiceListener.chatFragment, 99);
        }
    }
}
