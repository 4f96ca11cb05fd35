/*
 * Carries a title and content pair as a custom attachment created with type -110, writing both
 * into a JSON object in packData and reading them back in parseData. Both methods use the same two
 * keys from DecoderHolder.Messages.decode, so a packed object parses back into the same title and
 * content.
 */
package com.calvodor.nayo.im.attachment;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import org.json.JSONObject;

public class SystemNoticeAttachment extends CustomAttachment {
    /**
     * A public constant computed once at class load. Nothing in this class reads it.
     */
    public static final String sessionId = DecoderHolder.Messages.decode(new byte[]{}, new byte[]{});
    private String content;
    private String title;

    public SystemNoticeAttachment() {
        super(-110);
    }

    /**
     * Both constructors pass -110, so every instance has that type.
     */
    public SystemNoticeAttachment(String title, String content) {
        super(-110);
        this.title = title;
        this.content = content;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    @Nullable
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        try {
            // Any exception from put is swallowed, and the object built so far is returned.
            data.put(DecoderHolder.Messages.decode(
                            new byte[]{}, new byte[]{})
                    , title);
            data.put(DecoderHolder.Messages.decode(
                            new byte[]{}, new byte[]{})
                    , content);

        } catch (Exception ignore) {
        }

        return data;
    }

    @Override
    public void parseData(@Nullable JSONObject json) {
        // A null object leaves title and content unchanged.
        if (json == null) {
            return;
        }
        // A missing key yields optString's default rather than an exception.
        title = json.optString(DecoderHolder.Messages.decode(
                new byte[]{}, new byte[]{})
        );
        content = json.optString(DecoderHolder.Messages.decode(
                new byte[]{}, new byte[]{})
        );
    }
}
