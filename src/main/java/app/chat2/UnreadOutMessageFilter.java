package app.chat2;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import g5.W2X;

public final class UnreadOutMessageFilter implements W2X {
    public UnreadOutMessageFilter() {
    }

    // The argument is not used.
    public UnreadOutMessageFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isUnreadOutMessage((ChatMessageBean) obj);
    }
}
