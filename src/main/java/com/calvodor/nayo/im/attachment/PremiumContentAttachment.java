/*
 * Models a recommended content message as a custom IM attachment with eight fields: action name
 * and type, content type, target URL, title, list preview text, recommendation reason and a
 * resource URL. packData and parseData map these fields to and from one flat JSON object under
 * decoded keys, and no nested payload is unwrapped. isVideo classifies resourceUrl by a contained
 * marker or a lowercase suffix. getPreviewUrl relies on isVideo to decide whether to extend the
 * URL.
 */
package com.calvodor.nayo.im.attachment;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumContentAttachment extends CustomAttachment {
    private String actionName;
    private String actionType;
    private String contentType;
    private String gotoUrl;
    private String msgListText;
    private String recReason;
    private String resourceUrl;
    private String title;

    public PremiumContentAttachment() {
        // Passes 114 to the CustomAttachment constructor.
        super(114);
    }

    public String getActionName() {
        return this.actionName;
    }

    public String getActionType() {
        return this.actionType;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getGotoUrl() {
        return this.gotoUrl;
    }

    public String getMsgListText() {
        return this.msgListText;
    }

    public String getPreviewUrl() {
        // For a video URL that does not contain the string checked below, the result is the URL, a
        // decoded separator and the URL again. A URL that already contains it comes back
        // unchanged. A non-video URL, including null or empty, also comes back unchanged.
        if (isVideo()) {
            if (this.resourceUrl.contains(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
                return this.resourceUrl;
            }
            return this.resourceUrl + DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}) + this.resourceUrl;
        }
        return this.resourceUrl;
    }

    public String getRecReason() {
        return this.recReason;
    }

    public String getResourceUrl() {
        return this.resourceUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isVideo() {
        // A null or empty resourceUrl is never a video. Otherwise it counts as one if it contains
        // one decoded string, or if it ends with another after lowercasing. Locale.ENGLISH keeps
        // that lowercasing independent of the device locale.
        if (!TextUtils.isEmpty(this.resourceUrl)) {
            if (this.resourceUrl.contains(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))
                    || this.resourceUrl.toLowerCase(Locale.ENGLISH).endsWith(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    @Override // com.netease.yunxin.kit.corekit.im.custom.CustomAttachment
    @Nullable
    public JSONObject packData() {
        // Fields left null are omitted, because put with a null value removes the key.
        JSONObject obj = new JSONObject();
        try {
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.actionName);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.gotoUrl);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.contentType);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.title);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.msgListText);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.recReason);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.resourceUrl);
            obj.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), this.actionType);
        } catch (JSONException e) {
            // After a JSONException, the object filled up to the failing put is still returned.
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
            e.getMessage();
        }
        return obj;
    }

    @Override // com.netease.yunxin.kit.corekit.im.custom.CustomAttachment
    public void parseData(@Nullable JSONObject data) {
        // A null input leaves every field unchanged. Otherwise optString assigns all eight fields,
        // even when a key is absent. data must already be the flat object packData produces, since
        // no wrapper key is checked here.
        if (data != null) {
            this.actionName = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.gotoUrl = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.contentType = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.title = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.msgListText = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.recReason = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.resourceUrl = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
            this.actionType = data.optString(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setGotoUrl(String gotoUrl) {
        this.gotoUrl = gotoUrl;
    }

    public void setMsgListText(String msgListText) {
        this.msgListText = msgListText;
    }

    public void setRecReason(String recReason) {
        this.recReason = recReason;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
