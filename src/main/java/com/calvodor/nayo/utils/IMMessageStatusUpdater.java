/*
 * Writes an integer status into an IMMessage's local extension map and saves the changed message
 * through the NIM MsgService.
 */
package com.calvodor.nayo.utils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import decoding.DecoderHolder;

import java.util.HashMap;
import java.util.Map;

public class IMMessageStatusUpdater {
    //更新当前消息的状态
    public void updateMessageStatus(IMMessage message, int status) {
        Map<String, Object> localExtensionMap = message.getLocalExtension();
        // A message with no local extension yet gets a new map, so the put below never runs on
        // null.
        if (localExtensionMap == null) {
            localExtensionMap = new HashMap<>();
        }
        localExtensionMap.put(DecoderHolder.Messages.decode(new byte[]{}, new byte[]{}), status);
        message.setLocalExtension(localExtensionMap);
        NIMClient.getService(MsgService.class).updateIMMessage(message);
    }
}
