// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import java.io.File;
import java.util.ArrayList;

/** Opens a message's picture or video in a viewer. */
public class ChatUtils {
    public static void watchImage(Context context, IMMessageInfo message, ArrayList<IMMessageInfo> messages) {
        if (message != null && message.getMessage().getAttachment() instanceof FileAttachment) {
            view(context, (FileAttachment) message.getMessage().getAttachment(), "image/*");
        }
    }

    public static boolean watchVideo(Context context, IMMessageInfo message) {
        if (message == null || !(message.getMessage().getAttachment() instanceof VideoAttachment)) return false;
        return view(context, (FileAttachment) message.getMessage().getAttachment(), "video/*");
    }

    private static boolean view(Context context, FileAttachment attachment, String type) {
        Uri uri = null;
        if (!TextUtils.isEmpty(attachment.getPath()) && new File(attachment.getPath()).exists()) {
            uri = Uri.fromFile(new File(attachment.getPath()));
        } else if (!TextUtils.isEmpty(attachment.getUrl())) {
            uri = Uri.parse(attachment.getUrl());
        }
        if (context == null || uri == null) return false;
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
