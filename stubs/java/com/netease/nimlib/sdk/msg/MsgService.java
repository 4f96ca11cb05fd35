// Stand-in for the NetEase IM SDK (not served by Maven Central as used): an in-process IM, written from the app's calls.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QuickCommentOptionWrapper;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import java.util.List;
import java.util.Map;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    InvocationFuture<List<IMMessage>> queryMessageListByUuid(List<String> uuids);

    List<IMMessage> queryMessageListByUuidBlock(List<String> uuids);

    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    List<IMMessage> queryUnreadMessageListBlock(String sessionId, SessionTypeEnum sessionType);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    List<RecentContact> queryRecentContactsBlock();

    RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

    void updateRecentAndNotify(RecentContact contact);

    void deleteRecentContact(String contactId, SessionTypeEnum sessionType);

    void clearUnreadCount(String contactId, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void updateIMMessage(IMMessage message);

    void updateIMMessageStatus(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    InvocationFuture<Long> addQuickComment(IMMessage message, long replyType, String ext, boolean needPush,
            boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload);

    InvocationFuture<Long> removeQuickComment(IMMessage message, long replyType, String ext, boolean needPush,
            boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload);

    InvocationFuture<List<QuickCommentOptionWrapper>> queryQuickComment(List<IMMessage> messages);
}
