/*
 * Hooks the chat UI into IM kit start-up: it initialises the @-mention service with the context
 * and then subscribes to revoke notifications. For each revoked message it stores a local revoke
 * notice, so the message list can show a notice where the message was.
 */
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.yunxin.kit.chatkit.repo.ChatObserverRepo;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.custom.ChatConfigManager;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitService;
import com.netease.yunxin.kit.corekit.im.IIMKitInitService;

public class ChatUIInitService implements IIMKitInitService {

  @Override
  public void onInit(@NonNull Context context) {
    AitService.getInstance().init(context);
    registerForInsertLocalMsgWhenRevoke();
  }

  private void registerForInsertLocalMsgWhenRevoke() {
    // 监听撤回消息的通知，用于将撤回消息的提示本地插入消息列表
    ChatObserverRepo.registerRevokeMessageObserve(ChatUIInitService::insertLocalRevokeMessage);
  }

  /**
   * This also serves as the observer callback. The config flag is read on every notification, so
   * changing it later takes effect for the next revoke.
   */
  public static void insertLocalRevokeMessage(RevokeMsgNotification msgNotification) {
    if (ChatConfigManager.enableInsertLocalMsgWhenRevoke) {
      MessageHelper.saveLocalRevokeMessage(msgNotification.getMessage(), false);
    }
  }
}
