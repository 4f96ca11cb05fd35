package app.chat2;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import g5.W2X;

public final class InMessageFilter implements W2X {
    public InMessageFilter() {
    }

    // The argument is not used.
    public InMessageFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return P2PChatFragment.isInMessage((ChatMessageBean) obj);
    }
}
