package app.main2;

import app.event.IMMessageEvent;

import com.calvodor.nayo.lib.event.EventBus;
import com.calvodor.nayo.lib.util.CollectionUtils2;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Answers the look-up of a burn-after-read message that was unlocked: the open screens are told it changed. */
public class BurnUnlockQueryCallback implements RequestCallback<List<IMMessage>> {

    public final NayoApplication app;

    public BurnUnlockQueryCallback(NayoApplication app) {
        this.app = app;
    }

    @Override
    public void onSuccess(List<IMMessage> messages) {
        if (CollectionUtils2.isNotEmpty(messages)) {
            EventBus.sendEventGlobal(new IMMessageEvent(messages.get(0)));
        }
    }

    @Override
    public void onFailed(int code) {
    }

    @Override
    public void onException(Throwable exception) {
    }
}
