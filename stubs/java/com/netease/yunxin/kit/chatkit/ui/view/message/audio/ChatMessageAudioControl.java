// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.view.message.audio;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

/** Plays voice messages one at a time, on the speaker or the earpiece; playing marks a received one read. */
public class ChatMessageAudioControl {
    public interface AudioControlListener {
        void onAudioControllerReady(IMMessageInfo message);

        void onEndPlay(IMMessageInfo message);
    }

    private static final ChatMessageAudioControl INSTANCE = new ChatMessageAudioControl();
    private boolean earPhoneMode;
    private MediaPlayer player;
    private IMMessageInfo playing;

    public static ChatMessageAudioControl getInstance() {
        return INSTANCE;
    }

    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
    }

    public boolean isEarPhoneModeEnable() {
        return earPhoneMode;
    }

    public IMMessageInfo getPlayingAudio() {
        return playing;
    }

    public void startPlayAudio(IMMessageInfo message, AudioControlListener listener) {
        stopAudio();
        if (message == null || !(message.getMessage().getAttachment() instanceof AudioAttachment)) return;
        IMMessage im = message.getMessage();
        if (im.getStatus() == MsgStatusEnum.unread) {
            im.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(im);
        }
        AudioAttachment attachment = (AudioAttachment) im.getAttachment();
        String source = !TextUtils.isEmpty(attachment.getPath()) ? attachment.getPath() : attachment.getUrl();
        playing = message;
        if (listener != null) listener.onAudioControllerReady(message);
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(earPhoneMode ? AudioAttributes.USAGE_VOICE_COMMUNICATION : AudioAttributes.USAGE_MEDIA).build());
            player.setDataSource(source);
            player.setOnCompletionListener(mp -> {
                stopAudio();
                if (listener != null) listener.onEndPlay(message);
            });
            player.prepare();
            player.start();
        } catch (Exception e) {
            stopAudio();
            if (listener != null) listener.onEndPlay(message);
        }
    }

    public boolean isPlayingAudio() {
        return playing != null;
    }

    public void stopAudio() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
                // already released
            }
        }
        player = null;
        playing = null;
    }
}
