/*
 * Status bar filter that the SDK consults for each message. apply makes no decision itself and
 * returns NimSDKOptionConfig.resolveFilterPolicy, which answers DENY while NayoApplication counts
 * at least one activity and DEFAULT otherwise.
 */
package com.calvodor.nayo.im;

import com.netease.nimlib.sdk.StatusBarNotificationFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 通知栏消息过滤类
 *
 * 实现StatusBarNotificationFilter接口，
 * 通过FilterPolicy策略来控制哪些消息的悬浮通知条显示在通知栏中。
 */
public final class SnapNotificationFilter implements StatusBarNotificationFilter {

    /**
     * Holds no state, so one instance can serve any number of messages.
     */
    public SnapNotificationFilter() {}

    /**
     * 判断通知栏悬浮条是否显示的策略
     * 
     * @param snapChatMessage IM消息对象
     * @return FilterPolicy类型的过滤策略：
     *         - DEFAULT：默认显示处理方式，消息将会显示通知栏悬浮条，如果开发者设置过免打扰，则符合条件的会受免打扰影响
     *         - ALLOW：强制显示消息通知提醒悬浮条，无论是否开启了免打扰，无论设置的免打扰模式是什么，该消息都会被强制显示悬浮条提醒
     *         - DENY：不显示，该消息将不会显示通知栏悬浮条提醒
     */
    @Override
    public final FilterPolicy apply(final IMMessage snapChatMessage) {
        // 调用对应方法解析通知过滤策略
        return NimSDKOptionConfig.resolveFilterPolicy(snapChatMessage);
    }

    /**
     * The int is discarded, giving the same stateless filter as the no-argument constructor;
     * NimSDKOptionConfig builds its filter through this one.
     */
    public SnapNotificationFilter(int i) {}
}
