/*
 * Wraps P2PChatFragment.isUnreadOutMessage as a Kotlin Function1 predicate over ChatMessageBean
 * items.
 */
package app.chat2;

import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

import kotlin.jvm.functions.Function1;

public final class UnreadOutMessageFilter implements Function1 {
    public UnreadOutMessageFilter() {
    }

    // The argument is not used.
    public UnreadOutMessageFilter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ChatMessageBean argument fails the cast.
        return P2PChatFragment.isUnreadOutMessage((ChatMessageBean) obj);
    }
}
