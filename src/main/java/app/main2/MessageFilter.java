package app.main2;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;

/** The IM message filter: every incoming message goes through {@link NayoApplication#handleIncomingMessage}. */
public class MessageFilter implements IMMessageFilter {

    public final NayoApplication app;

    public MessageFilter(NayoApplication app) {
        this.app = app;
    }

    @Override
    public boolean shouldIgnore(IMMessage message) {
        return NayoApplication.handleIncomingMessage(app, message);
    }
}
