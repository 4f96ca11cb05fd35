/*
 * Holds a custom IM attachment with six nullable text fields and converts it to and from a JSON
 * object for the CustomAttachment base class. packData writes each field under a key produced at
 * runtime by DecoderHolder.DECODER, and parseData reads them back with the matching decode calls.
 * The two methods must decode the same keys in the same field order, or values would land in the
 * wrong fields after a round trip.
 */
package com.calvodor.nayo.im.attachment;

import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;

import decoding.DecoderHolder;

import annotations.Keep2;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class BurnUnlockAttachment extends CustomAttachment {

    @Nullable
    private String fromTitle;
    @Nullable
    private String toTitle;
    @Nullable
    private String imgUrl;
    @Nullable
    private String mediaType;
    @Nullable
    private String unlockType;
    @Nullable
    private String msgClientId;

    public BurnUnlockAttachment() {
        // Every instance reports the fixed type number 10015 to CustomAttachment.
        super(10015);
    }

    @Nullable
    public final String getFromTitle() {
        return this.fromTitle;
    }

    public final void setFromTitle(@Nullable String fromTitle) {
        this.fromTitle = fromTitle;
    }

    @Nullable
    public final String getToTitle() {
        return this.toTitle;
    }

    public final void setToTitle(@Nullable String toTitle) {
        this.toTitle = toTitle;
    }

    @Nullable
    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Nullable
    public final String getMediaType() {
        return this.mediaType;
    }

    public final void setMediaType(@Nullable String mediaType) {
        this.mediaType = mediaType;
    }

    @Nullable
    public final String getUnlockType() {
        return this.unlockType;
    }

    public final void setUnlockType(@Nullable String unlockType) {
        this.unlockType = unlockType;
    }

    @Nullable
    public final String getMsgClientId() {
        return this.msgClientId;
    }

    public final void setMsgClientId(@Nullable String msgClientId) {
        this.msgClientId = msgClientId;
    }

    @Override
    @Keep2
    public JSONObject packData() {
        try {
            // The keys are decoded again on every call rather than cached, so the decoder runs six
            // times for each pack.
            String fromTitleKey = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            String toTitleKey = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            String imgUrlKey = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            String mediaTypeKey = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            String unlockTypeKey = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            String msgClientIdKey = DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{});
            JSONObject json = new JSONObject();
            // For org.json, putting a null value removes the key, so a field that was never set is
            // left out of the output rather than written as JSON null.
            json.put(fromTitleKey, this.fromTitle);
            json.put(toTitleKey, this.toTitle);
            json.put(imgUrlKey, this.imgUrl);
            json.put(mediaTypeKey, this.mediaType);
            json.put(unlockTypeKey, this.unlockType);
            json.put(msgClientIdKey, this.msgClientId);
            return json;
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchanged without wrapping, and the
            // method signature stays free of a throws clause.
            throw rethrow(e);
        }
    }

    @Override
    public void parseData(@Nullable JSONObject data) {
        // A null data object resets all six fields to null. Otherwise optString returns an empty
        // string for an absent key, so a field that was null when packed comes back as an empty
        // string, not null.
        this.fromTitle = data != null ? data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : null;
        this.toTitle = data != null ? data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : null;
        this.imgUrl = data != null ? data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : null;
        this.mediaType = data != null ? data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : null;
        this.unlockType = data != null ? data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : null;
        this.msgClientId = data != null ? data.optString(DecoderHolder.DECODER.decode(new byte[]{}, new byte[]{})) : null;
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates as is.
        // The RuntimeException return type only lets callers write "throw rethrow(e)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

}
