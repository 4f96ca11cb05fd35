// Stand-in for the NetEase IM UI kit (not served by Maven Central as used), written from the app's calls.
package com.netease.yunxin.kit.corekit.im.custom;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns {"type": n, "data": {...}} into the CustomAttachment class registered for n (ChatKitClient.addCustomAttach). */
public class CustomAttachParser implements MsgAttachmentParser {
    public static final Companion Companion = new Companion();
    private static final CustomAttachParser INSTANCE = new CustomAttachParser();

    private final Map<Integer, Class<? extends CustomAttachment>> types = new HashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public CustomAttachParser getSInstance() {
            return INSTANCE;
        }
    }

    public void addCustomAttach(int type, Class<? extends CustomAttachment> clazz) {
        types.put(type, clazz);
    }

    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = new JSONObject(attach);
            Class<? extends CustomAttachment> clazz = types.get(json.optInt(CustomAttachment.KEY_TYPE, -1));
            if (clazz == null) return null;
            CustomAttachment attachment = clazz.getDeclaredConstructor().newInstance();
            attachment.fromJson(json);
            return attachment;
        } catch (JSONException | ReflectiveOperationException e) {
            return null;
        }
    }
}
