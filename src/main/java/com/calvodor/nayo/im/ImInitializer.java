package com.calvodor.nayo.im;

import app.main2.NayoApplication;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Starts the app's IM side once the IM kit is up: incoming messages are handed to the application. */
public final class ImInitializer {

    private static boolean initialized;

    private ImInitializer() {
    }

    public static void init(NayoApplication app) {
        if (initialized) {
            return;
        }
        initialized = true;
        Observer<List<IMMessage>> observer = messages -> {
            for (IMMessage message : messages) {
                app.onIncomingMessage(message);
            }
        };
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
    }
}
