// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import android.text.TextUtils;
import androidx.lifecycle.MutableLiveData;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.yunxin.kit.chatkit.model.IMMessageReceiptInfo;
import java.util.List;

/** A one-to-one chat: also hears the peer's read receipts. */
public class ChatP2PViewModel extends ChatBaseViewModel {
    private final MutableLiveData<IMMessageReceiptInfo> messageReceiptLiveData = new MutableLiveData<>();

    private final Observer<List<MessageReceipt>> receiptObserver = receipts -> {
        for (MessageReceipt receipt : receipts) {
            if (TextUtils.equals(receipt.getSessionId(), mSessionId)) {
                emit(messageReceiptLiveData, new IMMessageReceiptInfo(receipt));
            }
        }
    };

    @Override
    public void init(String sessionId, SessionTypeEnum sessionType) {
        super.init(sessionId, sessionType);
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(receiptObserver, true);
    }

    public MutableLiveData<IMMessageReceiptInfo> getMessageReceiptLiveData() {
        return messageReceiptLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        NIMClient.getService(MsgServiceObserve.class).observeMessageReceipt(receiptObserver, false);
    }
}
