package app.video;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Collections;

import app.preview.PreviewActivity2;

/** Plays a video message the user sent, from its local file (or its url), in the media preview. */
public final class VideoPreview {

    private VideoPreview() {
    }

    public static void show(Context context, IMMessage message) {
        if (context == null || message == null || !(message.getAttachment() instanceof VideoAttachment)) {
            return;
        }
        VideoAttachment video = (VideoAttachment) message.getAttachment();
        String source = TextUtils.isEmpty(video.getPath()) ? video.getUrl() : video.getPath();
        if (!TextUtils.isEmpty(source)) {
            PreviewActivity2.startWithUrls(context, Collections.singletonList(source), 0);
        }
    }
}
