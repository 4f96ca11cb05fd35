// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.chatkit.ui;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachParser;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import java.util.HashMap;
import java.util.Map;

/** The app's custom attachments (by type) and the view holders it shows messages with (by view type). */
public class ChatKitClient {
    private static final Map<Integer, Class<?>> viewHolders = new HashMap<>();

    public static void addCustomAttach(int type, Class<? extends CustomAttachment> clazz) {
        CustomAttachParser.Companion.getSInstance().addCustomAttach(type, clazz);
    }

    public static void addCustomViewHolder(int viewType, Class<?> viewHolderClass) {
        viewHolders.put(viewType, viewHolderClass);
    }

    public static Class<?> getCustomViewHolder(int viewType) {
        return viewHolders.get(viewType);
    }
}
