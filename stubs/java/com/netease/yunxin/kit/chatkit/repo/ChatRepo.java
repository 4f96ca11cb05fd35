// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.repo;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import java.io.File;

/** Message calls of the kit, handed to the IM's MsgService. */
public class ChatRepo {
    public static void sendMessage(IMMessage message, FetchCallback<Void> callback) {
        sendMessage(message, false, callback);
    }

    public static void sendMessage(IMMessage message, boolean resend, FetchCallback<Void> callback) {
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(wrap(callback));
    }

    /** The IM keeps files where they are: a file attachment with a readable local file counts as downloaded. */
    public static void downloadAttachment(IMMessage message, boolean thumb, FetchCallback<Void> callback) {
        boolean ok = message.getAttachment() instanceof FileAttachment
                && ((FileAttachment) message.getAttachment()).getPath() != null
                && new File(((FileAttachment) message.getAttachment()).getPath()).exists();
        message.setAttachStatus(ok ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
        NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
        if (callback != null) {
            if (ok) callback.onSuccess(null);
            else callback.onFailed(404);
        }
    }

    static <T> RequestCallback<T> wrap(FetchCallback<T> callback) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        };
    }
}
