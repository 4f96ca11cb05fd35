// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.utils.XKitUtils;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider;

public class MessageHelper {
    /** Tip text left in the chat where a message was withdrawn. */
    public static String revokeTip = "A message was withdrawn";

    public static boolean isReceivedMessage(IMMessage message) {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    public static boolean isReceivedMessage(IMMessageInfo info) {
        return info != null && isReceivedMessage(info.getMessage());
    }

    public static boolean isReceivedMessage(ChatMessageBean bean) {
        return bean != null && isReceivedMessage(bean.getMessageData());
    }

    public static void copyTextMessage(String text, boolean showToast) {
        Context context = XKitUtils.getApplicationContext();
        if (context == null || text == null) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        if (showToast) Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    /** The cached avatar of an account, or null. */
    public static String getChatCacheAvatar(String account) {
        UserInfo info = UserInfoProvider.getUserInfo(account, false);
        return info == null ? null : info.getAvatar();
    }

    /** Shows the text of a message (the given text, else the message content) in the view. */
    public static void identifyExpression(Context context, View view, IMMessage message, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text != null ? text : message == null ? null : message.getContent());
        }
    }

    /** Leaves a local tip where the message was withdrawn. */
    public static void saveLocalRevokeMessage(IMMessage revoked, boolean addUnreadCount) {
        if (revoked == null) return;
        IMMessage tip = MessageBuilder.createTipMessage(revoked.getSessionId(), revoked.getSessionType());
        tip.setContent(revokeTip);
        tip.setDirect(revoked.getDirect());
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }

    /** Tells the recent-contact observers again about the message's conversation. */
    public static void updateRecentContactByMessage(IMMessage message) {
        if (message == null) return;
        MsgService service = NIMClient.getService(MsgService.class);
        RecentContact contact = service.queryRecentContact(message.getSessionId(), message.getSessionType());
        if (contact != null) service.updateRecentAndNotify(contact);
    }
}
